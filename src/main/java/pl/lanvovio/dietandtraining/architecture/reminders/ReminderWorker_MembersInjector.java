/*
 * Static injectors that Dagger calls to assign ReminderWorker's preferences and workout-done
 * fields directly on an instance that already exists.
 */
package pl.lanvovio.dietandtraining.architecture.reminders;

import network.PreferencesWrapper;

import app.providers.WorkoutDoneUseCase;

public final class ReminderWorker_MembersInjector {
  /**
   * Despite its name, this sets the checkIsTodayWorkoutDone field.
   */
  public static void injectScheduler(ReminderWorker instance,
      WorkoutDoneUseCase checkIsTodayWorkoutDone) {
    instance.checkIsTodayWorkoutDone = checkIsTodayWorkoutDone;
  }

  public static void injectPreferences(ReminderWorker instance, PreferencesWrapper preferences) {
    instance.preferences = preferences;
  }
}
