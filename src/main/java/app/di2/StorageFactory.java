/*
 * Builds an OnboardingSubmitter for Dagger from an OnboardingFormStore, an ApolloClient and a
 * CompositeDisposable through AppModule.provideOnboardingService. The constructor only stores the
 * three providers; get resolves them and hands the values to the static provide. provide wraps the
 * module call in Dagger's null check, so a null submitter fails with NullPointerException.
 */
package app.di2;

import app.onboarding.OnboardingFormStore;
import app.onboarding.OnboardingSubmitter;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class StorageFactory implements Factory<OnboardingSubmitter> {
    private final Provider<CompositeDisposable> cacheProvider;
    private final Provider<ApolloClient> clientProvider;
    private final Provider<OnboardingFormStore> settingsProvider;

    public StorageFactory(Provider<OnboardingFormStore> provider, Provider<ApolloClient> provider2, Provider<CompositeDisposable> provider3) {
        this.settingsProvider = provider;
        this.clientProvider = provider2;
        this.cacheProvider = provider3;
    }

    public static StorageFactory create(Provider<OnboardingFormStore> provider, Provider<ApolloClient> provider2, Provider<CompositeDisposable> provider3) {
        return new StorageFactory(provider, provider2, provider3);
    }

    /**
     * Callers that already hold the three values can build a submitter here without a factory
     * instance or providers.
     */
    public static OnboardingSubmitter provide(OnboardingFormStore onboardingRepository, ApolloClient client, CompositeDisposable compositeDisposable) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideOnboardingService(onboardingRepository, client, compositeDisposable));
    }

    @Override
    public OnboardingSubmitter get() {
        // Arguments follow provide's order: settingsProvider gives the OnboardingFormStore,
        // clientProvider the ApolloClient and cacheProvider the CompositeDisposable. Constructor and create take them
        // in that order too, unlike the field declarations.
        return provide(this.settingsProvider.get(), this.clientProvider.get(), this.cacheProvider.get());
    }
}
