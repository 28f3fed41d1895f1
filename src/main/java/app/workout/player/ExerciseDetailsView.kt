/*
 * Callbacks for showing exercise titles, subtitles, groups and details, and for reacting to
 * completion, retry, skip and going back a step.
 */
package app.workout.player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity

interface ExerciseDetailsView {

    fun showSubtitle(subtitle: String)
    fun showGroup(group: ExerciseGroupEntity)
    fun showExercise(exercise: ExerciseDetailsEntity)
    fun onExerciseCompleted()
    fun onRetry()
    fun onSkipped()
    fun onPreviousExercise()

    fun showTitle(title: String)
}
