/*
 * Builds ShouldShowAutostartPrompt objects from a PreferencesWrapper and a TargetDeviceVerifier,
 * each obtained from its own provider. get() resolves both providers on every call. It hands them
 * to newCoordinator() in settings-then-tracker order, the order the ShouldShowAutostartPrompt
 * constructor takes.
 */
package app.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import network.PreferencesWrapper;

public final class TrackerProviderFactory implements Factory<ShouldShowAutostartPrompt> {
    private final Provider<PreferencesWrapper> settingsProvider;
    private final Provider<TargetDeviceVerifier> trackerProvider;

    public TrackerProviderFactory(Provider<PreferencesWrapper> settingsProvider, Provider<TargetDeviceVerifier> trackerProvider) {
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static TrackerProviderFactory create(Provider<PreferencesWrapper> settingsProvider, Provider<TargetDeviceVerifier> trackerProvider) {
        return new TrackerProviderFactory(settingsProvider, trackerProvider);
    }

    public static ShouldShowAutostartPrompt newCoordinator(PreferencesWrapper settings, TargetDeviceVerifier tracker) {
        return new ShouldShowAutostartPrompt(settings, tracker);
    }

    @Override
    public ShouldShowAutostartPrompt get() {
        // If the tracker provider is backed by TrackerFactory, each call gets a fresh
        // TargetDeviceVerifier.
        return newCoordinator(this.settingsProvider.get(), this.trackerProvider.get());
    }
}
