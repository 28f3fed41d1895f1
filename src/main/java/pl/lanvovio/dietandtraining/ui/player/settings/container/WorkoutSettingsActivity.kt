/*
 * Concrete settings screen that inherits all of its behaviour from BaseWorkoutSettingsActivity.
 */
package pl.lanvovio.dietandtraining.ui.player.settings.container

class WorkoutSettingsActivity : BaseWorkoutSettingsActivity()
