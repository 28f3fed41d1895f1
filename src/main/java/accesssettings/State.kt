/*
 * Immutable screen state that reducers copy forward; INITIAL sets both isLoading and isError, and
 * the Init reducer clears isError.
 */
package accesssettings

import services.ActiveServices

data class State(
    val isLoading: Boolean,
    val isError: Boolean,
    val hasAccess: Boolean,
    val hasSubscription: Boolean,
    val data: ActiveServices?,
) {
    companion object {
        val INITIAL = State(
            isLoading = true,
            isError = true,
            hasAccess = false,
            hasSubscription = false,
            data = null,
        )
    }
}
