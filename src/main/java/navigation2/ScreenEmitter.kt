/*
 * Contract for publishing navigation screens and exposing them as a flow.
 */
package navigation2

import kotlinx.coroutines.flow.Flow
import navigation.NavigationScreen

interface ScreenEmitter {
    val screenFlow: Flow<NavigationScreen>
    suspend fun emitScreen(screen: NavigationScreen)
}
