package navigation4

import app.usecase2.CoroutineUseCase
import navigation.NavigationScreen
import navigation2.ScreenEmitter
import vk.h0_2

class ScreenChangeUseCase(
    private val navigationRepository: ScreenEmitter,
    mainDispatcher: h0_2
) : CoroutineUseCase<Unit, NavigationScreen>(mainDispatcher) {

    override suspend fun run(screen: NavigationScreen) {
        // Forwards the screen unchanged; the base class receives the main dispatcher.
        navigationRepository.emitScreen(screen)
    }
}
