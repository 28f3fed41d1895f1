/*
 * Reducer that leaves the state unchanged and reports an OpenScreen effect carrying the screen
 * passed to it.
 */
package navigation

import base.mvvm.StateReducer

class NavigateReducer(
    private val screen: NavigationScreen,
) : StateReducer<NavigationState, NavigationEffect> {
    override suspend fun reduce(oldState: NavigationState) = oldState
    override fun consumeEffect(): NavigationEffect = NavigationEffect.OpenScreen(screen)
}
