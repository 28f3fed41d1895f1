package accesssettings

import app.usecase2.CoroutineUseCase
import services.ActiveServices

/**
 * run always throws AbstractMethodError; executing this use case never succeeds.
 */
class PlaceholderUseCase protected constructor() : CoroutineUseCase<ActiveServices, Unit>(null) {
    override suspend fun run(parameters: ActiveServices) {
        throw AbstractMethodError()
    }
}
