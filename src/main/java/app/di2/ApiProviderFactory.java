/*
 * Supplies a StatusPublisher for Dagger by calling AppModule.provideDisposableFactory on every get
 * and rejecting a null result. The factory holds no state, so create always returns one shared
 * instance that InstanceHolder builds on first use.
 */
package app.di2;

import download.StatusPublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiProviderFactory implements Factory<StatusPublisher> {
    public static ApiProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static StatusPublisher provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideDisposableFactory());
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
