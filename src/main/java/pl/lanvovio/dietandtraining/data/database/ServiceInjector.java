/*
 * Sets the two package-private @Inject fields of FilesService directly, one static method per
 * field, with no checks on the passed values.
 */
package pl.lanvovio.dietandtraining.data.database;

import download.StatusPublisher;

import app.workouts.store.WorkoutStore;

public final class ServiceInjector {

    public static void injectProgressReporter(FilesService instance, StatusPublisher progressReporter){
        instance.progressReporter = progressReporter;
    }

    public static void injectWorkoutRepository(FilesService instance, WorkoutStore workoutRepository){
        instance.workoutRepository = workoutRepository;
    }
}
