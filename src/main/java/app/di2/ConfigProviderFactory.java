package app.di2;

/**
 * Stateless: create always hands out one shared instance, and every get calls
 * AppModule.provideCompositeDisposable anew.
 */
public final class ConfigProviderFactory implements xf.c_2<ng.a_2> {
    public static ConfigProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ng.a_2 provide() {
        return xf.f_2.f(AppModule.provideCompositeDisposable());
    }

    @Override
    public ng.a_2 get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ConfigProviderFactory instance = new ConfigProviderFactory();

        static ConfigProviderFactory getInstance() {
            return instance;
        }
    }
}
