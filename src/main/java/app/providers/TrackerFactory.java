package app.providers;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<Tracker> {

    /**
     * The shared factory is created on the first getInstance() call, and class initialization
     * makes that thread-safe.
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

    public static Tracker newTracker() {
        return new Tracker();
    }

    /**
     * Each call returns a new Tracker, even though the factory is shared.
     */
    @Override
    public Tracker get() {
        return newTracker();
    }
}
