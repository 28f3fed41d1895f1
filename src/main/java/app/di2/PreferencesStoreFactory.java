package app.di2;

import android.content.SharedPreferences;
import app.locale.LanguageManager;

public final class PreferencesStoreFactory implements xf.c_2<LanguageManager> {
    private final qh.a_2<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(qh.a_2<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public static PreferencesStoreFactory create(qh.a_2<SharedPreferences> provider) {
        return new PreferencesStoreFactory(provider);
    }

    public static LanguageManager provide(SharedPreferences sharedPreferences) {
        return xf.f_2.f(AppModule.provideLanguageManager(sharedPreferences));
    }

    @Override
    public LanguageManager get() {
        // The SharedPreferences is fetched on every get, so each LanguageManager is built from
        // what the provider returns then.
        return provide(this.preferencesProvider.get());
    }
}
