package app.di2;

import app.analytics2.AnalyticsStore;
import app.analytics2.AnalyticsTracker;
import app.locale.LanguageManager;
import data.DataSource;
import listeners.SessionListener;
import network.PreferencesWrapper;

/**
 * Builds the AnalyticsTracker through AppModule.provideAnalyticsManager from five providers.
 */
public final class RepositoryFactory implements xf.c_2<AnalyticsTracker> {
    private final qh.a_2<SessionListener> analyticsProvider;
    private final qh.a_2<DataSource> dataSourceProvider;
    private final qh.a_2<AnalyticsStore> localProvider;
    private final qh.a_2<LanguageManager> preferencesProvider;
    private final qh.a_2<PreferencesWrapper> syncProvider;

    /**
     * Parameters map to fields as: DataSource to dataSourceProvider, AnalyticsStore to
     * localProvider, LanguageManager to preferencesProvider, SessionListener to analyticsProvider,
     * PreferencesWrapper to syncProvider.
     */
    public RepositoryFactory(qh.a_2<DataSource> provider, qh.a_2<AnalyticsStore> provider2, qh.a_2<LanguageManager> provider3, qh.a_2<SessionListener> provider4, qh.a_2<PreferencesWrapper> provider5) {
        this.dataSourceProvider = provider;
        this.localProvider = provider2;
        this.preferencesProvider = provider3;
        this.analyticsProvider = provider4;
        this.syncProvider = provider5;
    }

    public static RepositoryFactory create(qh.a_2<DataSource> provider, qh.a_2<AnalyticsStore> provider2, qh.a_2<LanguageManager> provider3, qh.a_2<SessionListener> provider4, qh.a_2<PreferencesWrapper> provider5) {
        return new RepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static AnalyticsTracker provide(DataSource dataSource, AnalyticsStore analyticsStore, LanguageManager languageManager, SessionListener sessionListener, PreferencesWrapper preferencesWrapper) {
        return xf.f_2.f(AppModule.provideAnalyticsManager(dataSource, analyticsStore, languageManager, sessionListener, preferencesWrapper));
    }

    @Override
    public AnalyticsTracker get() {
        // All five types differ, so a swapped argument here fails to compile rather than passing
        // the wrong dependency.
        return provide(this.dataSourceProvider.get(), this.localProvider.get(), this.preferencesProvider.get(), this.analyticsProvider.get(), this.syncProvider.get());
    }
}
