/*
 * Exposes one suspending call that simply forwards to the injected signal source's emitSignal.
 */
package app.startup

import javax.inject.Inject

import app.signal.SignalSource

class AppReadyChecker @Inject constructor(
    private val appReadyRepository: SignalSource
) {

    suspend fun awaitAppReady() {
        appReadyRepository.emitSignal()
    }

}
