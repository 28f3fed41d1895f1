/*
 * Resolves a deep-link Uri into a NavigationScreen. Links whose entry is SpecialOffer or Pricing
 * go to a Start screen with the matching OfferKind, and every other link goes to a Dashboard. Each
 * path copies all non-null query parameters into a fresh DeepLinkParams, and
 * DeepLinkEntry.findByUri chooses the entry.
 */
package deeplink2

import android.net.Uri
import deeplink2.DeepLinkKey.DeepLinkTabItemKey
import navigation.NavigationScreen
import promotion.OfferKind
import pl.lanvovio.dietandtraining.ui.deeplink.BaseDeepLinkEntry
import pl.lanvovio.dietandtraining.ui.deeplink.DeepLinkEntry

class DeepLinkResolverImpl: DeepLinkResolver {

    override fun resolve(deepLink: Uri): NavigationScreen {
        return when (deepLink.resolvedEntry()) {
            BaseDeepLinkEntry.SpecialOffer -> specialOfferResult(deepLink)
            BaseDeepLinkEntry.Pricing -> pricingResult(deepLink)
            else -> resolveEntry(deepLink)
        }
    }

    private fun resolveEntry(deepLink: Uri): NavigationScreen {
        val params = buildParams(deepLink)
        val entry = deepLink.resolvedEntry()
        // An entry's tabId is written into params and replaces any tab query value, so the
        // Dashboard's tab and its params agree and the entry's tab wins over the query.
        val tabFromEntry = entry?.tabId?.also { params.putParam(DeepLinkTabItemKey.TAB, it) }
        val tab = tabFromEntry ?: params.getParam(DeepLinkTabItemKey.TAB)
        val item = params.getParam(DeepLinkTabItemKey.ITEM_ID)
        return entry?.let {
            NavigationScreen.Dashboard(
                tab = tab,
                subscreen = entry.subScreen,
                itemId = item,
                deepLinkParams = params
            )
        } ?: NavigationScreen.Dashboard(deepLinkParams = params)
    }

    // HELPERS
    private fun pricingResult(deepLink: Uri) = NavigationScreen.Start(
        action = OfferKind.PRICING,
        params = buildParams(deepLink)
    )

    private fun specialOfferResult(deepLink: Uri) = NavigationScreen.Start(
        action = OfferKind.SPECIAL_OFFER,
        params = buildParams(deepLink)
    )

    private fun Uri.resolvedEntry(): BaseDeepLinkEntry? = DeepLinkEntry.findByUri(this)

    private fun buildParams(deepLink: Uri): DeepLinkParams {
        val deepLinkParams = DeepLinkParams()
        deepLink.queryParameterNames.forEach { key ->
            val value = deepLink.getQueryParameter(key)
            value?.let { deepLinkParams.putRaw(key, value) }
        }
        return deepLinkParams
    }
}
