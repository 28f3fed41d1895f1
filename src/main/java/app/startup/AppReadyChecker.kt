package app.startup

import data.AppReadyRepository

class AppReadyChecker(
    private val appReadyRepository: AppReadyRepository
) {

    /**
     * Sends the ready signal through the repository and suspends as long as emitSignal does.
     */
    suspend fun awaitAppReady() {
        appReadyRepository.emitSignal()
    }

}
