/*
 * Builds RemindersAutostartRedirectSaver objects from a PreferencesWrapper supplied by a provider.
 * get() asks the provider on every call, so whether savers share one PreferencesWrapper depends on
 * how that provider is bound. newPresenter() builds one from a ready PreferencesWrapper.
 */
package app.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import network.PreferencesWrapper;

public final class SettingsProviderFactory implements Factory<RemindersAutostartRedirectSaver> {
    private final Provider<PreferencesWrapper> settingsProvider;

    public SettingsProviderFactory(Provider<PreferencesWrapper> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsProviderFactory create(Provider<PreferencesWrapper> settingsProvider) {
        return new SettingsProviderFactory(settingsProvider);
    }

    public static RemindersAutostartRedirectSaver newPresenter(PreferencesWrapper settings) {
        return new RemindersAutostartRedirectSaver(settings);
    }

    @Override
    public RemindersAutostartRedirectSaver get() {
        return newPresenter(this.settingsProvider.get());
    }
}
