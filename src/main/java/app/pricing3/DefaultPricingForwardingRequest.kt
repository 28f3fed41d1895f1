/*
 * Parcelable forwarding request carrying optional deep-link parameters, or null when none apply.
 */
package app.pricing3

import deeplink2.DeepLinkParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultPricingForwardingRequest(
    val deepLinkParams: DeepLinkParams?,
) : ForwardingRequest()
