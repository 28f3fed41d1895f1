/*
 * Parcelable forwarding request with the same nullable deep-link payload as the default request.
 */
package app.pricing3

import deeplink2.DeepLinkParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialOfferForwardingRequest(
    val deepLinkParams: DeepLinkParams?,
) : ForwardingRequest()
