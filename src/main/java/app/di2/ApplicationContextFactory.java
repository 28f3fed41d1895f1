/*
 * Supplies a Context for Dagger. get pulls the Application from the injected provider at call
 * time, hands it to AppModule.provideContext and rejects a null result. The static provide serves
 * callers that already hold an Application and need no factory instance.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
    private final Provider<Application> applicationProvider;

    public ApplicationContextFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static ApplicationContextFactory create(Provider<Application> provider) {
        return new ApplicationContextFactory(provider);
    }

    public static Context provide(Application application) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideContext(application));
    }

    @Override
    public Context get() {
        return provide(this.applicationProvider.get());
    }
}
