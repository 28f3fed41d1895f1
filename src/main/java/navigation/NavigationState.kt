/*
 * Holds whether navigation is still loading; Initial starts with loading switched on.
 */
package navigation

data class NavigationState(
    val isLoading: Boolean,
) {
    companion object {
        val Initial = NavigationState(
            isLoading = true,
        )
    }
}
