package navigation2

import kotlinx.coroutines.flow.g_2
import navigation.NavigationScreen

/**
 * Lets callers push screens and observe them as a flow.
 */
interface ScreenEmitter {
    val screenFlow: g_2<NavigationScreen>
    suspend fun emitScreen(screen: NavigationScreen)
}
