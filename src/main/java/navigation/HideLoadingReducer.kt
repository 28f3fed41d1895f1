/*
 * Reducer that copies the navigation state with isLoading set to false, changing nothing else.
 */
package navigation

import base.mvvm.StateReducer

class HideLoadingReducer : StateReducer<NavigationState, NavigationEffect> {
    override suspend fun reduce(oldState: NavigationState): NavigationState = oldState.copy(isLoading = false)
}
