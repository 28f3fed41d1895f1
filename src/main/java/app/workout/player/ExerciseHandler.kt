/*
 * Contract for binding an exercise, showing its video URL and reacting when playback finishes or
 * pauses.
 */
package app.workout.player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity

interface ExerciseHandler {
    fun bindExercise(item: ExerciseDetailsEntity)
    fun onPlaybackFinished()
    fun showVideoUrl(videoUrl: String)
    fun onPlaybackPaused()
}
