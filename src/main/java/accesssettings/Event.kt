/*
 * Inputs to the view model: triggers from outside plus result events it sends itself.
 */
package accesssettings

import services.ActiveServices

sealed class Event {
    object Init : Event()
    data class UpdateActiveServices(val services: Result<ActiveServices>) : Event()
    object Reset : Event()
    data class OnManageSubscriptionClicked(val id: Int) : Event()

    data class GotManageSubscriptionUrl(val url: Result<String>) : Event()
}
