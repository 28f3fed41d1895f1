package app.workout.player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity

/**
 * Drives the player's next-exercise card: [showExercise] slides it in with an exercise, [onStop]
 * slides it out, [onNext] hides it at once, [onStart] and [onPrevious] hold and release a running
 * slide, and [setPlaying] sets how an exercise without equipment is shown (see
 * ExerciseDetailsPresenter).
 */
interface NextExerciseViewHandler {
    fun onStart()
    fun onStop()
    fun showExercise(exercise: ExerciseDetailsEntity)
    fun onNext()
    fun onPrevious()
    fun setPlaying(playing: Boolean)
}
