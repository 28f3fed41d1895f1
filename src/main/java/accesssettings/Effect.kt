/*
 * One-off outputs from the reducers, kept apart from persistent State.
 */
package accesssettings

sealed class Effect {
    data class OpenManageSubscriptionScreen(val url: String) : Effect()
    object NoOp: Effect()
}
