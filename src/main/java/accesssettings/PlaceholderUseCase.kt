package accesssettings

import app.usecase2.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import services.ActiveServices

/**
 * Loads the user's active accesses and subscriptions. This base's run always throws
 * AbstractMethodError: a subclass supplies the loading.
 */
abstract class ActiveServicesCoordinator protected constructor() : CoroutineUseCase<ActiveServices, Unit>(Dispatchers.IO) {
    override suspend fun run(parameters: Unit): ActiveServices {
        throw AbstractMethodError()
    }
}
