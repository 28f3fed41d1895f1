package app.di2;

import android.content.SharedPreferences;
import app.onboarding.OnboardingRepository;

public final class SettingsStoreFactory implements xf.c_2<OnboardingRepository> {
    private final qh.a_2<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory(qh.a_2<SharedPreferences> provider) {
        this.preferencesProvider = provider;
    }

    public static SettingsStoreFactory create(qh.a_2<SharedPreferences> provider) {
        return new SettingsStoreFactory(provider);
    }

    /**
     * Static so a caller already holding SharedPreferences can build the repository directly; get
     * does the same after pulling preferences from its provider.
     */
    public static OnboardingRepository provide(SharedPreferences sharedPreferences) {
        return xf.f_2.f(AppModule.provideOnboardingRepository(sharedPreferences));
    }

    @Override
    public OnboardingRepository get() {
        return provide(this.preferencesProvider.get());
    }
}
