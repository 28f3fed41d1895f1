/*
 * Builds an AccountManager for Dagger from SharedPreferences, Gson and a DeviceRecognizer through
 * AppModule.provideSessionStore. The providers stay unresolved until get, which resolves all three
 * and passes them to the static provide, where a null result fails with NullPointerException.
 */
package app.di2;

import account.AccountManager;
import android.content.SharedPreferences;
import device.DeviceRecognizer;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheStoreFactory implements Factory<AccountManager> {
    /**
     * Holds the DeviceRecognizer provider, which is passed third to both the constructor and
     * provide.
     */
    private final Provider<DeviceRecognizer> cacheProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public CacheStoreFactory(Provider<SharedPreferences> provider, Provider<Gson> provider2, Provider<DeviceRecognizer> provider3) {
        this.preferencesProvider = provider;
        this.gsonProvider = provider2;
        this.cacheProvider = provider3;
    }

    public static CacheStoreFactory create(Provider<SharedPreferences> provider, Provider<Gson> provider2, Provider<DeviceRecognizer> provider3) {
        return new CacheStoreFactory(provider, provider2, provider3);
    }

    public static AccountManager provide(SharedPreferences sharedPreferences, Gson gson, DeviceRecognizer deviceRecognizer) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideSessionStore(sharedPreferences, gson, deviceRecognizer));
    }

    @Override
    public AccountManager get() {
        // Nothing is cached: each call resolves the providers again and calls the module again.
        return provide(this.preferencesProvider.get(), this.gsonProvider.get(), this.cacheProvider.get());
    }
}
