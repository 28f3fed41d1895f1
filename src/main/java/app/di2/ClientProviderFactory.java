/*
 * Supplies a DeepLinkResolver for Dagger by calling provideDeepLinkResolver on AppModule.INSTANCE,
 * rather than through a static call, on every get, and rejects null. The factory has no fields, so
 * it is shared as one instance that InstanceHolder creates when create is first called.
 */
package app.di2;

import deeplink2.DeepLinkResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProviderFactory implements Factory<DeepLinkResolver> {
    public static ClientProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static DeepLinkResolver provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeepLinkResolver());
    }

    @Override
    public DeepLinkResolver get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ClientProviderFactory instance = new ClientProviderFactory();

        static ClientProviderFactory getInstance() {
            return instance;
        }
    }
}
