/*
 * Turns optional deep link parameters into a special offer configuration of theme and product tag.
 * For each field, a deep link value takes precedence over a stored preference. parse resolves the
 * theme first so the tag can fall back to that theme's default.
 */
package app.pricing2

import javax.inject.Inject

import deeplink2.DeepLinkBase
import deeplink2.DeepLinkKey
import deeplink2.DeepLinkParams
import network.PreferencesWrapper
import pricing.offer.OfferTheme

class SpecialOfferConfigFactory @Inject constructor(
    private val preferences: PreferencesWrapper
) : DeepLinkBase<SpecialOfferConfigFactory.Data>() {

    data class Data(
        val theme: OfferTheme,
        val tag: String
    )

    override fun parse(params: DeepLinkParams?): Data {
        /**
         * A missing tag in both sources falls back to theme.defaultProductTag.
         */
        val theme = parseTheme(params)
        return Data(
            theme = theme,
            tag = parseTag(params) ?: theme.defaultProductTag
        )
    }

    private fun parseTheme(params: DeepLinkParams?): OfferTheme {
        // Unlike the pricing factory, this one reads DeepLinkPartKey keys and keeps an empty theme
        // param instead of falling through to the preference.
        return OfferTheme.fromValue(
            params?.getParam(DeepLinkKey.DeepLinkPartKey.THEME) ?:
            preferences.getString("pref_special_offer_theme", null)
        )
    }

    private fun parseTag(params: DeepLinkParams?): String? {
        return params?.getParam(DeepLinkKey.DeepLinkPartKey.TAG) ?:
            preferences.getString("pref_special_offer_products_tag", null)
    }
}
