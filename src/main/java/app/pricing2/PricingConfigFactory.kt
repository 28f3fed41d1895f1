/*
 * Turns optional deep link parameters into a pricing screen configuration of plan period,
 * displayed plan, theme and product tag. For each field, a deep link value takes precedence over a
 * stored preference, and after that a fixed or theme-based default applies. The displayed plan
 * comes from the deep link alone and has no preference fallback. parse is the single entry point,
 * and it resolves the theme before the tag.
 */
package app.pricing2

import javax.inject.Inject

import app.pricing3.DisplayStyle
import app.pricing3.PlanPeriod
import deeplink2.DeepLinkBase
import deeplink2.DeepLinkKey
import deeplink2.DeepLinkParams
import network.PreferencesWrapper
import paywall.PricingTheme

class PricingConfigFactory @Inject constructor(
    private val preferences: PreferencesWrapper
) : DeepLinkBase<PricingConfigFactory.Data>() {

    data class Data(
        val variant: PlanPeriod?,
        val selectedPlan: DisplayStyle,
        val theme: PricingTheme,
        val tag: String
    )

    override fun parse(params: DeepLinkParams?): Data {
        /**
         * The theme is resolved first because a missing tag falls back to theme.defaultProductTag.
         */
        val theme = parseTheme(params)
        return Data(
            variant = parseVariant(params),
            selectedPlan = parsePlan(params),
            theme = theme,
            tag = parseTag(params) ?: theme.defaultProductTag
        )
    }

    private fun parsePlan(params: DeepLinkParams?): DisplayStyle {
        // Falls back to COMPLEX when params is null or when the tab lookup yields null.
        return params?.let { DisplayStyle.fromValue(it.getParam(DeepLinkKey.DeepLinkFullKey.TAB)) }
            ?: DisplayStyle.COMPLEX
    }

    private fun parseTheme(params: DeepLinkParams?): PricingTheme {
        // Only the theme treats an empty param as absent, so an empty value falls through to
        // pref_pricing_theme. If neither source is set, fromValue receives null.
        return PricingTheme.fromValue(
            params?.getParam(DeepLinkKey.DeepLinkFullKey.THEME)?.ifEmpty { null } ?:
                preferences.getString("pref_pricing_theme", null)
        )
    }

    private fun parseVariant(params: DeepLinkParams?): PlanPeriod? {
        // A present variant param is used as is, even when empty, and the preference is read only
        // when the param is missing or params is null.
        return PlanPeriod.fromValue(
            params?.getParam(DeepLinkKey.DeepLinkFullKey.VARIANT) ?:
                preferences.getString("pref_pricing_variant", null)
        )
    }

    private fun parseTag(params: DeepLinkParams?): String? {
        return params?.getParam(DeepLinkKey.DeepLinkFullKey.TAG) ?:
            preferences.getString("pref_pricing_products_tag", null)
    }
}
