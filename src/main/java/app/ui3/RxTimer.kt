package app.ui3

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The seconds count behind the player's exercise and break timers. [startTimer] gives 0, 1, 2, ...
 * one a second; while [pauseTimer] holds it, seconds pass uncounted, and [stopTimer] ends that
 * hold so the count goes on from where it was held.
 */
class RxTimer {

    private val held = AtomicBoolean(false)
    private val counting = AtomicInteger(0)

    /**
     * Each subscription counts on its own from 0, on the computation scheduler. Starting a count
     * lifts a hold left from before.
     */
    fun startTimer(): Observable<Long> = Observable.defer {
        held.set(false)
        val count = AtomicLong(0)
        Observable.interval(1, TimeUnit.SECONDS)
            .filter { !held.get() }
            .map { count.getAndIncrement() }
            .doOnSubscribe { counting.incrementAndGet() }
            .doFinally { counting.decrementAndGet() }
    }

    /** True while a started count is subscribed and not yet ended or disposed. */
    fun isRunning(): Boolean = counting.get() > 0

    fun pauseTimer() {
        held.set(true)
    }

    fun stopTimer() {
        held.set(false)
    }
}
