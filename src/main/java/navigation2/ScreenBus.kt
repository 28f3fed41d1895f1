/*
 * Broadcasts navigation screens to screenFlow collectors through a shared flow with no replay, so
 * screens emitted before collection starts are lost.
 */
package navigation2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import navigation.NavigationScreen

class ScreenBus : ScreenEmitter {
    private val screens = MutableSharedFlow<NavigationScreen>()
    override val screenFlow: Flow<NavigationScreen>
        get() = screens
    override suspend fun emitScreen(screen: NavigationScreen) {
        screens.emit(screen)
    }
}
