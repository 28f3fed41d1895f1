/*
 * Press scope whose waiters suspend on a mutex held while the press lasts; release or cancel sets
 * its flag and unlocks, waking them.
 */
package gesture

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class PressGestureScopeImpl(densityScope: Density) : PressGestureScope,
    Density by densityScope {
    private val mutex = Mutex(false)
    private var released = false
    private var cancelled = false
    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !cancelled) {
            // Locking then unlocking only waits for the holder to let go; before any reset the
            // mutex is free, so this returns false at once.
            mutex.lock()
            mutex.unlock()
        }
        return released
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }

    fun cancel() {
        cancelled = true
        mutex.unlock()
    }

    fun release() {
        released = true
        mutex.unlock()
    }

    fun reset() {
        // Must run at press start so later waiters suspend; tryLock leaves an already held lock as
        // it is.
        mutex.tryLock()
        released = false
        cancelled = false
    }
}
