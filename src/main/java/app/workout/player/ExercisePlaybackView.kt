/*
 * Display contract for workout playback: started or paused, rest timer, loading, preview,
 * completion, sound switch and progress counts.
 */
package app.workout.player

interface ExercisePlaybackView {

    fun showPlaybackStarted()
    fun showPlaybackPaused()
    fun showNextExercise()
    fun showRestTimer()
    fun hideRestTimer()
    fun updateProgress(currentPosition: Int, totalExercises: Int)
    fun setSoundEnabled(enabled: Boolean)
    fun hideLoading()
    fun showLoading()
    fun showCompleted()
    fun showPreview()
    fun hidePreview()
}
