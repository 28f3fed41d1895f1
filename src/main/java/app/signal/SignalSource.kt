package app.signal

import kotlinx.coroutines.flow.Flow

/**
 * Exposes a [Flow] that emits [Boolean] signals.
 */
interface SignalSource {

    /** Stream of the emitted signals. */
    fun observe(): Flow<Boolean>

    /** Emits one signal to the observers. */
    suspend fun emitSignal()
}
