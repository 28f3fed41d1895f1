package app.di2;

import download.StatusPublisher;

/**
 * Supplies StatusPublisher from AppModule.provideDisposableFactory; create always returns the one
 * instance in InstanceHolder, built on first use.
 */
public final class ApiProviderFactory implements xf.c_2<StatusPublisher> {
    public static ApiProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static StatusPublisher provide() {
        return xf.f_2.f(AppModule.provideDisposableFactory());
    }

    @Override
    public StatusPublisher get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ApiProviderFactory instance = new ApiProviderFactory();

        static ApiProviderFactory getInstance() {
            return instance;
        }
    }
}
