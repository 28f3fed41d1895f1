/*
 * Builds a LanguageManager for Dagger from SharedPreferences via AppModule.provideLanguageManager.
 * get resolves the preferences provider at call time and goes through the static provide, which
 * fails with NullPointerException if the module returns null.
 */
package app.di2;

import android.content.SharedPreferences;
import app.locale.LanguageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<LanguageManager> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public static PreferencesStoreFactory create(Provider<SharedPreferences> provider) {
        return new PreferencesStoreFactory(provider);
    }

    public static LanguageManager provide(SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideLanguageManager(sharedPreferences));
    }

    @Override
    public LanguageManager get() {
        // A new module call runs on each get, because the factory keeps no LanguageManager.
        return provide(this.preferencesProvider.get());
    }
}
