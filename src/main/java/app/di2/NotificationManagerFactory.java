/*
 * Supplies a NotificationManagerCompat for Dagger from a Context held behind an injected provider.
 * get resolves the Context and passes it to the static provide, which wraps the module call in a
 * null check. create and the constructor only store the provider.
 */
package app.di2;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
    /**
     * Read on every get, never at construction.
     */
    private final Provider<Context> contextProvider;

    public NotificationManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static NotificationManagerFactory create(Provider<Context> provider) {
        return new NotificationManagerFactory(provider);
    }

    public static NotificationManagerCompat provide(Context context) {
        // Called through AppModule.INSTANCE; every get pulls the Context from the provider again
        // and asks for a new NotificationManagerCompat.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManager(context));
    }

    @Override
    public NotificationManagerCompat get() {
        return provide(this.contextProvider.get());
    }
}
