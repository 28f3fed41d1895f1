/*
 * Supplies TargetDeviceVerifier objects, which need no dependencies, through one shared factory
 * object.
 */
package app.providers;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<TargetDeviceVerifier> {

    /**
     * Holder is loaded only when getInstance() first runs, and the JVM's class initialization
     * creates INSTANCE exactly once, even under concurrent calls.
     */
    private static final class Holder {
        private static final TrackerFactory INSTANCE = new TrackerFactory();

        static TrackerFactory instance() {
            return INSTANCE;
        }
    }

    public static TrackerFactory getInstance() {
        return Holder.instance();
    }

    public static TargetDeviceVerifier newTracker() {
        return new TargetDeviceVerifier();
    }

    /**
     * Each call returns a new TargetDeviceVerifier, even though the factory is shared.
     */
    @Override
    public TargetDeviceVerifier get() {
        return newTracker();
    }
}
