/*
 * Makes RxJava's computation scheduler a TestScheduler, so seconds pass only when the test
 * advances the clock. It checks the values an RxTimer subscriber sees across start, pause, stop
 * and a restart.
 */
package app.ui3

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/** J24: the player's seconds count, paused and resumed. */
class RxTimerTest {

    private val clock = TestScheduler()

    init {
        // Set in init, before the test method runs, so the timer built inside it uses the test
        // clock. The reset in tearDown keeps it from reaching other tests.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun pausedSecondsAreNotCounted() {
        val timer = RxTimer()
        val seconds = timer.startTimer().test()
        assertTrue(timer.isRunning())

        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        timer.pauseTimer()
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        timer.stopTimer()
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        // Ten seconds of test time pass, yet only 0 through 4 arrive. The five paused seconds and
        // the two after stopping do not add a value per second.
        seconds.assertValues(0L, 1L, 2L, 3L, 4L)

        // A new start counts from 0 again, even after a pause left on.
        timer.pauseTimer()
        val again = timer.startTimer().test()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // One second after the new start only 0 has arrived; the earlier count is not carried
        // over.
        again.assertValues(0L)

        seconds.dispose()
        again.dispose()
        // After both subscribers are disposed, the timer reports that it is not running.
        assertFalse(timer.isRunning())
    }
}
