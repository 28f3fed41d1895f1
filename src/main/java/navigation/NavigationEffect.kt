/*
 * One-shot outputs of navigation reducers; OpenScreen carries the destination to show.
 */
package navigation

sealed class NavigationEffect {
    data class OpenScreen(val screen: NavigationScreen) : NavigationEffect()
}
