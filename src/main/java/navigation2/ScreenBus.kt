package navigation2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.g_2
import navigation.NavigationScreen

class ScreenBus : ScreenEmitter {
    /**
     * There is no replay or buffer, so emit waits for collectors and screens sent with none are
     * lost.
     */
    private val screens = MutableSharedFlow<NavigationScreen>()
    override val screenFlow: g_2<NavigationScreen>
        get() = screens
    override suspend fun emitScreen(screen: NavigationScreen) {
        screens.emit(screen)
    }
}
