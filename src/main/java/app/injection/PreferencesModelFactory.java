/*
 * Builds ComplimentsPresenter instances for dependency injection, each from the single
 * WorkoutStore captured at construction, so every presenter from one factory shares that store.
 */
package app.injection;

import app.workouts.store.WorkoutStore;
import dagger.internal.Factory;

public final class PreferencesModelFactory implements Factory<ComplimentsPresenter> {
    private final WorkoutStore store;

    public PreferencesModelFactory(WorkoutStore store) {
        this.store = store;
    }

    @Override
    public ComplimentsPresenter get() {
        return create(store);
    }

    public static ComplimentsPresenter create(WorkoutStore store) {
        return new ComplimentsPresenter(store);
    }
}
