/*
 * Inputs to NavigationViewModel: Init with the launch intent, the end of loading, and a resolved
 * screen direction.
 */
package navigation

import android.content.Intent

sealed class NavigationEvent {
    data class Init(val intent: Intent) : NavigationEvent()
    object LoadingFinished : NavigationEvent()
    data class NewDirection(val screen: NavigationScreen) : NavigationEvent()
}
