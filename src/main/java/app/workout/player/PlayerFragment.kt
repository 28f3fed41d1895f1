/*
 * Extends BasePlayerFragment by forwarding its lifecycle and playback hooks to a
 * NextExerciseViewHandler built from the binding's trainingHeader and the presenter's
 * onSessionEnded. Most overrides run the base method first and then call one handler method.
 * bindExercise and onPlaybackFinished replace the base behaviour entirely.
 */
package app.workout.player

import android.os.Bundle
import android.view.View
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity

class PlayerFragment : BasePlayerFragment() {

    /**
     * The handler is built from binding.trainingHeader, so it depends on the base class's binding;
     * the first lambda given to autoCleared calls onNext on it.
     */
    private val nextExerciseViewHandler: NextExerciseViewHandler by autoCleared({ it.onNext() }) {
        binding
            .trainingHeader
            .run {
                ExerciseDetailsPresenter(this, presenter::onSessionEnded)
            }
    }

    override fun onStarted() {
        super.onStarted()
        nextExerciseViewHandler.onPrevious()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextExerciseViewHandler.setPlaying(true)
    }

    override fun showExercise(exercise: ExerciseDetailsEntity) {
        super.showExercise(exercise)
        nextExerciseViewHandler.onNext()
    }

    override fun onStopped() {
        super.onStopped()
        nextExerciseViewHandler.onStart()
    }

    /**
     * Does not call super, so only the handler receives the exercise.
     */
    override fun bindExercise(exercise: ExerciseDetailsEntity) {
        nextExerciseViewHandler.showExercise(exercise)
    }

    override fun onPlaybackFinished() {
        nextExerciseViewHandler.onStop()
    }
}
