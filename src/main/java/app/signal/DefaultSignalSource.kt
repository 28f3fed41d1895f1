/*
 * Broadcasts true signals to collectors of observe through one shared flow.
 */
package app.signal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DefaultSignalSource : SignalSource {
    /**
     * With no replay or buffer, emit waits for current collectors, and signals sent with none are
     * dropped.
     */
    private val flow = MutableSharedFlow<Boolean>()

    override fun observe(): Flow<Boolean> = flow

    override suspend fun emitSignal() {
        flow.emit(true)
    }
}
