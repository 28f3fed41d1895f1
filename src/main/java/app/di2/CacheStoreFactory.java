package app.di2;

import account.AccountManager;
import android.content.SharedPreferences;
import device.DeviceRecognizer;

public final class CacheStoreFactory implements xf.c_2<AccountManager> {
    private final qh.a_2<DeviceRecognizer> cacheProvider;
    private final qh.a_2<com.google.gson.e_2> gsonProvider;
    private final qh.a_2<SharedPreferences> preferencesProvider;

    public CacheStoreFactory(qh.a_2<SharedPreferences> provider, qh.a_2<com.google.gson.e_2> provider2, qh.a_2<DeviceRecognizer> provider3) {
        this.preferencesProvider = provider;
        this.gsonProvider = provider2;
        this.cacheProvider = provider3;
    }

    public static CacheStoreFactory create(qh.a_2<SharedPreferences> provider, qh.a_2<com.google.gson.e_2> provider2, qh.a_2<DeviceRecognizer> provider3) {
        return new CacheStoreFactory(provider, provider2, provider3);
    }

    public static AccountManager provide(SharedPreferences sharedPreferences, com.google.gson.e_2 gson, DeviceRecognizer deviceRecognizer) {
        return xf.f_2.f(AppModule.provideSessionStore(sharedPreferences, gson, deviceRecognizer));
    }

    @Override
    public AccountManager get() {
        // cacheProvider holds the DeviceRecognizer provider. Arguments go in the constructor's
        // order, preferences, gson, device, which matches provide's parameters;
        // AppModule.provideSessionStore builds the AccountManager.
        return provide(this.preferencesProvider.get(), this.gsonProvider.get(), this.cacheProvider.get());
    }
}
