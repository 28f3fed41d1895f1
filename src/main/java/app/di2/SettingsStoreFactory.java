/*
 * Builds an OnboardingFormStore for Dagger from SharedPreferences using
 * AppModule.provideOnboardingRepository. get resolves the preferences provider and passes it to
 * the static provide, which throws NullPointerException if the module returns null. No store is
 * kept between calls.
 */
package app.di2;

import android.content.SharedPreferences;
import app.onboarding.OnboardingFormStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<OnboardingFormStore> {
    /**
     * The only dependency; it is resolved on each get.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory(Provider<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public static SettingsStoreFactory create(Provider<SharedPreferences> provider) {
        return new SettingsStoreFactory(provider);
    }

    public static OnboardingFormStore provide(SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideOnboardingRepository(sharedPreferences));
    }

    @Override
    public OnboardingFormStore get() {
        return provide(this.preferencesProvider.get());
    }
}
