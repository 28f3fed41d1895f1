/*
 * Timer view for a timed exercise: both buttons report clicks to the listener, while play() starts
 * a 100 ms interval whose ticks advance a millisecond-scale progress counter, redraw the progress
 * bar and refresh the remaining-time labels once per second. Call setCurrentDuration before
 * play(), because it sets the bar's maximum and the target at which the timer stops and reports
 * completion. Pausing disposes the subscription but keeps the counter, so play() resumes where it
 * left off; reset() and setCurrentDuration zero it.
 */
package pl.lanvovio.dietandtraining.core.common

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import widgets.TimeFormatter
import app.ext.hide
import app.ext.show
import app.databinding.PlayerControlsBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * Custom player controller
 *
 * @property listener calling when controller activities
 */
class PlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Progress is counted in milliseconds: each 100 ms tick adds this amount, so
         * INTERVAL_DELAY (1000) of progress equals one second.
         */
        private const val ONE_PERCENT_IN_TICK = 100
        private const val INITIAL_DELAY = 0L
        private const val INTERVAL_DELAY = 1000
        private const val TICK_IN_SECOND = 10
    }

    /**
     * Total and current durations are in seconds; progress holds the elapsed milliseconds of the
     * current duration.
     */
    private var completeDuration: Int = 0
    private var currentDuration: Int = 0
    private var progress: Int = 0

    private var disposable: Disposable? = null
    private var listener: PlayerListener? = null

    private val binding = PlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindListeners()
    }

    /**
     * Duration of current playing exercise
     */
    val duration
        get() = currentDuration

    private fun bindListeners() {
        binding.playButton.setOnClickListener { onPlayClicked(it) }
        binding.nextButton.setOnClickListener { onPauseClicked(it) }
    }

    private fun onPlayClicked(view: View) {
        listener?.onPlayClicked()
    }

    private fun onPauseClicked(view: View) {
        listener?.onPauseClicked()
    }

    private fun stopTimer() {
        binding.nextButton.hide()
        binding.playButton.show()

        // onStopped fires only when a live subscription was actually disposed, so pausing an idle
        // timer stays silent.
        disposable?.run {
            if (!isDisposed) {
                dispose()
                listener?.onStopped()
            }
        }
    }

    private fun startTimer() {
        binding.nextButton.show()
        binding.playButton.hide()

        // Any previous subscription is disposed first, without onStopped, so two intervals never
        // advance progress together.
        disposable?.run { if (!isDisposed) dispose() }
        disposable = Observable.interval(
            INITIAL_DELAY,
            (INTERVAL_DELAY / TICK_IN_SECOND).toLong(),
            TimeUnit.MILLISECONDS
        )
            .take((currentDuration + 1).toLong() * INTERVAL_DELAY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTimerTick(it) }

        listener?.onStarted()
    }

    private fun onTick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progress, true)
        } else {
            binding.progressBar.setProgress(progress)
        }

        // Labels update only on whole seconds: with currentDuration 30, at progress 5000 the title
        // shows (30000 - 5000) / 1000 = 25 seconds left and onProgress receives 5.
        if (progress % INTERVAL_DELAY == 0) {
            binding.titleText.text = TimeFormatter.format(((currentDuration * INTERVAL_DELAY) - progress) / INTERVAL_DELAY)
            binding.timeText.text = TimeFormatter.
            format(((completeDuration * INTERVAL_DELAY) - progress) / INTERVAL_DELAY)
            listener?.onProgress(progress / INTERVAL_DELAY)
        }

        // After currentDuration * 10 ticks the counter reaches the bar's maximum and the timer
        // stops; progress is zeroed here only when a listener is set.
        if (progress == currentDuration * INTERVAL_DELAY) {
            stopTimer()
            listener?.apply {
                Logger.log("onComplete()")
                this.onCompleted()
                progress = 0
            }
        } else progress += ONE_PERCENT_IN_TICK
    }

    private fun onTimerTick(timerProgress: Long) {
        onTick()
    }

    private fun resetProgress() {
        stopTimer()
        progress = 0
    }

    /**
     * @see View.hide
     */
    fun hideDuration() {
        binding.timeText.hide()
    }

    /**
     * Whether the timer is currently running
     */
    fun isPlaying(): Boolean {
        // True only between startTimer and the next disposal; false before the first play().
        return disposable?.let { !it.isDisposed } ?: false
    }

    /**
     * @see stopTimer
     */
    fun pause() {
        stopTimer()
    }

    /**
     * @see startTimer
     */
    fun play() {
        startTimer()
        binding.playButton.isEnabled = true
    }

    /**
     * @see resetProgress
     */
    fun reset() {
        resetProgress()
    }

    /**
     * @see View.show
     */
    fun showDuration() {
        binding.timeText.show()
    }

    /**
     * Sets total duration display
     *
     * @param duration completed duration
     */
    fun setCompleteDuration(duration: Int) {
        completeDuration = duration
        // Only the label changes here; the tick handler later reads completeDuration in whole
        // seconds to show the remaining total time.
        binding.timeText.text = TimeFormatter.format(completeDuration)
    }

    /**
     * Sets current duration display
     *
     * @param duration current duration in seconds
     */
    fun setCurrentDuration(duration: Int) {
        resetProgress()

        currentDuration = duration
        progress = 0
        // The maximum is in milliseconds to match progress, which gives the bar 10 steps per
        // second.
        binding.progressBar.max = currentDuration * INTERVAL_DELAY

        binding.titleText.text = TimeFormatter.format(currentDuration)
        if (Build.VERSION.SDK_INT >= 24) {
            binding.progressBar.setProgress(progress, true)
        } else {
            binding.progressBar.setProgress(progress)
        }
    }

    /**
     * Player events with progress processor
     */
    fun setControllerListener(listener: PlayerListener?) {
        this.listener = listener
    }

    /**
     * Control emitting state
     *
     * @param enabled controlling state
     */
    fun setPlayButtonEnabledState(enabled: Boolean) {
        binding.playButton.isEnabled = enabled
    }

    interface PlayerListener {
        fun onCompleted()
        fun onPauseClicked()
        fun onPlayClicked()
        fun onProgress(progress: Int)
        fun onStarted()
        fun onStopped()
    }
}
