package app.injection;

import app.workouts.store.WorkoutStore;
import dagger.internal.Factory;

public final class PreferencesModelFactory implements Factory<ComplimentsPresenter> {
    /**
     * Each call wraps the given store in a new ComplimentsPresenter and caches nothing.
     */
    public static ComplimentsPresenter create(WorkoutStore store) {
        return new ComplimentsPresenter(store);
    }
}
