package app.di2;

import android.content.Context;

public final class NotificationManagerFactory implements xf.c_2<androidx.core.app.m_2> {
    private final qh.a_2<Context> contextProvider;

    public NotificationManagerFactory(qh.a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static NotificationManagerFactory create(qh.a_2<Context> provider) {
        return new NotificationManagerFactory(provider);
    }

    public static androidx.core.app.m_2 provide(Context context) {
        // Called through AppModule.INSTANCE; every get pulls the Context from the provider again
        // and asks for a new androidx.core.app.m_2.
        return xf.f_2.f(AppModule.INSTANCE.provideNotificationManager(context));
    }

    @Override
    public androidx.core.app.m_2 get() {
        return provide(this.contextProvider.get());
    }
}
