package app.di2;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextFactory implements xf.c_2<Context> {
    private final qh.a_2<Application> applicationProvider;

    public ApplicationContextFactory(qh.a_2<Application> provider) {
        this.applicationProvider = provider;
    }

    public static ApplicationContextFactory create(qh.a_2<Application> provider) {
        return new ApplicationContextFactory(provider);
    }

    public static Context provide(Application application) {
        // The Context comes from AppModule.provideContext given the Application; get fetches the
        // Application from its provider on each call.
        return xf.f_2.f(AppModule.provideContext(application));
    }

    @Override
    public Context get() {
        return provide(this.applicationProvider.get());
    }
}
