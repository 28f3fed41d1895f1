/*
 * Builds a readiness flow that merges the signal source's values with a timer emitting true after
 * four seconds, then drops consecutive repeats, so collectors see true at the latest after the
 * timeout.
 */
package app.startup

import javax.inject.Inject

import app.signal.SignalSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class IsAppReadyUseCase @Inject constructor(
    private val appReadyRepository: SignalSource
) {

    // Reports the app as ready at the latest after a fixed timeout.
    fun execute(): Flow<Boolean> {
        return merge(
            appReadyRepository.observe(),
            flow {
                // If the source has already emitted true, this later true is removed by
                // distinctUntilChanged and collectors see no second value.
                delay(READY_TIMEOUT_MILLIS)
                emit(true)
            }
        )
            .distinctUntilChanged()
    }

    companion object {
        private const val READY_TIMEOUT_MILLIS = 4000L
    }

}
