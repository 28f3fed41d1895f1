/*
 * Pushes a requested navigation screen into the ScreenEmitter and hands the main dispatcher to the
 * coroutine base; NavigationChangeUseCase exposes that emitter's screenFlow to collectors.
 */
package navigation4

import app.usecase2.CoroutineUseCase
import navigation.NavigationScreen
import navigation2.ScreenEmitter
import kotlinx.coroutines.CoroutineDispatcher

class ScreenChangeUseCase(
    private val navigationRepository: ScreenEmitter,
    mainDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, NavigationScreen>(mainDispatcher) {

    override suspend fun run(screen: NavigationScreen) {
        navigationRepository.emitScreen(screen)
    }
}
