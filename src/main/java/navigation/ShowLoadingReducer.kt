/*
 * Reducer that copies the navigation state with isLoading set to true; Init returns it to start
 * the loading phase.
 */
package navigation

import base.mvvm.StateReducer

class ShowLoadingReducer : StateReducer<NavigationState, NavigationEffect> {
    override suspend fun reduce(oldState: NavigationState): NavigationState = oldState.copy(isLoading = true)
}
