/*
 * Supplies a CompositeDisposable for Dagger through AppModule.provideCompositeDisposable and
 * rejects a null result. Each get calls the module again instead of keeping a result, and the
 * stateless factory itself is shared as one holder-built instance returned by create.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class ConfigProviderFactory implements Factory<CompositeDisposable> {
    public static ConfigProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CompositeDisposable provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideCompositeDisposable());
    }

    @Override
    public CompositeDisposable get() {
        return provide();
    }

    private static final class InstanceHolder {
        private static final ConfigProviderFactory instance = new ConfigProviderFactory();

        static ConfigProviderFactory getInstance() {
            return instance;
        }
    }
}
