/*
 * Builds an AnalyticsTracker for Dagger from five dependencies (an AppEventsLogger, an
 * AnalyticsStore, a LanguageManager, a SessionListener and a PreferencesWrapper) via
 * AppModule.provideAnalyticsManager. Each is kept as a Provider and resolved only when get runs.
 * get then calls the static provide, which adds Dagger's null check around the module call.
 */
package app.di2;

import app.analytics2.AnalyticsStore;
import app.analytics2.AnalyticsTracker;
import app.locale.LanguageManager;
import com.facebook.appevents.AppEventsLogger;
import listeners.SessionListener;
import network.PreferencesWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<AnalyticsTracker> {
    /**
     * Field names differ from what each field holds. The declared type decides which provide
     * argument a field fills.
     */
    private final Provider<SessionListener> analyticsProvider;
    private final Provider<AppEventsLogger> dataSourceProvider;
    private final Provider<AnalyticsStore> localProvider;
    private final Provider<LanguageManager> preferencesProvider;
    private final Provider<PreferencesWrapper> syncProvider;

    /**
     * Parameters map to fields as: AppEventsLogger to dataSourceProvider, AnalyticsStore to
     * localProvider, LanguageManager to preferencesProvider, SessionListener to analyticsProvider,
     * PreferencesWrapper to syncProvider.
     */
    public RepositoryFactory(Provider<AppEventsLogger> provider, Provider<AnalyticsStore> provider2, Provider<LanguageManager> provider3, Provider<SessionListener> provider4, Provider<PreferencesWrapper> provider5) {
        this.dataSourceProvider = provider;
        this.localProvider = provider2;
        this.preferencesProvider = provider3;
        this.analyticsProvider = provider4;
        this.syncProvider = provider5;
    }

    public static RepositoryFactory create(Provider<AppEventsLogger> provider, Provider<AnalyticsStore> provider2, Provider<LanguageManager> provider3, Provider<SessionListener> provider4, Provider<PreferencesWrapper> provider5) {
        return new RepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Usable without a factory instance when all five values are already at hand. The argument
     * order must match the module method's.
     */
    public static AnalyticsTracker provide(AppEventsLogger dataSource, AnalyticsStore analyticsStore, LanguageManager languageManager, SessionListener sessionListener, PreferencesWrapper preferencesWrapper) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideAnalyticsManager(dataSource, analyticsStore, languageManager, sessionListener, preferencesWrapper));
    }

    @Override
    public AnalyticsTracker get() {
        // All five providers are resolved in provide's parameter order before the module runs. An
        // exception from any of them therefore stops the build before provideAnalyticsManager is
        // reached.
        return provide(this.dataSourceProvider.get(), this.localProvider.get(), this.preferencesProvider.get(), this.analyticsProvider.get(), this.syncProvider.get());
    }
}
