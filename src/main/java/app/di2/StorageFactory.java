package app.di2;

import app.onboarding.OnboardingRepository;
import app.onboarding.OnboardingSubmitter;

public final class StorageFactory implements xf.c_2<OnboardingSubmitter> {
    private final qh.a_2<ng.a_2> cacheProvider;
    private final qh.a_2<f5.b_2> clientProvider;
    private final qh.a_2<OnboardingRepository> settingsProvider;

    public StorageFactory(qh.a_2<OnboardingRepository> provider, qh.a_2<f5.b_2> provider2, qh.a_2<ng.a_2> provider3) {
        this.settingsProvider = provider;
        this.clientProvider = provider2;
        this.cacheProvider = provider3;
    }

    public static StorageFactory create(qh.a_2<OnboardingRepository> provider, qh.a_2<f5.b_2> provider2, qh.a_2<ng.a_2> provider3) {
        return new StorageFactory(provider, provider2, provider3);
    }

    public static OnboardingSubmitter provide(OnboardingRepository onboardingRepository, f5.b_2 client, ng.a_2 compositeDisposable) {
        return xf.f_2.f(AppModule.provideOnboardingService(onboardingRepository, client, compositeDisposable));
    }

    @Override
    public OnboardingSubmitter get() {
        // Arguments follow provide's order: settingsProvider gives the OnboardingRepository,
        // clientProvider the f5.b_2 and cacheProvider the ng.a_2. Constructor and create take them
        // in that order too, unlike the field declarations.
        return provide(this.settingsProvider.get(), this.clientProvider.get(), this.cacheProvider.get());
    }
}
