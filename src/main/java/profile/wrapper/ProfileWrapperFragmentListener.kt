package profile.wrapper

import pl.lanvovio.dietandtraining.core.model.Message

/**
 * Callbacks the parent fragment implements for pricing, support and messages.
 */
interface ProfileWrapperFragmentListener {
    fun onPricingRequested()
    fun onSupportRequested()
    fun onMessageClicked(message: Message)
}
