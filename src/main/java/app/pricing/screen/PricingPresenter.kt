/*
 * Decides which pricing screen the view shows and with which theme and products tag. showPricing
 * takes the first available source: a deep-link forwarding request parsed by the two config
 * factories, then values saved in preferences, then a remote config fetch. The fetch writes its
 * values to preferences and reads them back through restoreFromPreferences, so preferences are the
 * state shared between fetching and display. The view is reached only through the nullable view
 * reference, so calls made while no view is attached show nothing.
 */
package app.pricing.screen

import javax.inject.Inject

import app.dynamiclink.DynamicLinkParams
import app.mvp.BasePresenter
import paywall.PricingTheme
import pricing.offer.OfferTheme
import app.pricing2.PricingConfigFactory
import app.pricing2.SpecialOfferConfigFactory
import app.pricing3.DefaultPricingForwardingRequest
import app.pricing3.DisplayStyle
import app.pricing3.ForwardingRequest
import app.pricing3.PlanPeriod
import app.pricing3.SpecialOfferForwardingRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.architecture.billing.RemoteConfigResponse

class PricingPresenter @Inject constructor(
    private val remoteConfigProvider: DynamicLinkParams,
    private val preferences: PreferencesWrapper,
    private val pricingExtractor: PricingConfigFactory,
    private val specialOfferExtractor: SpecialOfferConfigFactory
) : BasePresenter<PricingView>() {

    /**
     * Combines six sources, emitting only once each has produced a value. The work runs on the io
     * scheduler and results arrive on the main thread, where the view is updated. Success and
     * failure both end in restoreFromPreferences.
     */
    private fun loadRemoteConfig(hasDisplayed: Boolean): Unit {
        // Values map into RemoteConfigResponse by position, so reordering these sources changes
        // which field each one fills.
        val disposable = Observable.zip(
            remoteConfigProvider.socialImage,
            remoteConfigProvider.score,
            remoteConfigProvider.iosBundleId,
            remoteConfigProvider.source,
            remoteConfigProvider.androidPackage,
            remoteConfigProvider.campaign,
            Function6<String, Double, String, String, String, String, RemoteConfigResponse> { pricingVariant, pricingNoTrialPriceStrikethroughMultiplier, pricingTheme, pricingProductsTag, specialOfferTheme, specialOfferProductsTag ->
                RemoteConfigResponse(pricingVariant, pricingNoTrialPriceStrikethroughMultiplier, pricingTheme, pricingProductsTag, specialOfferTheme, specialOfferProductsTag)
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                var pricingVariant = PlanPeriod.fromValue(response.pricingVariant)

                // An unrecognised variant string falls back to YEARLY; with an empty products tag,
                // that stores "pricingB".
                if (pricingVariant == null) {
                    pricingVariant = PlanPeriod.YEARLY
                }

                // Without a configured products tag, the variant's own key is used
                val pricingTag = if (response.pricingProductsTag.isNotEmpty()) {
                    response.pricingProductsTag
                } else {
                    pricingVariantKey(pricingVariant)
                }

                // All six keys are written, including the three that hasSavedPreferences checks,
                // so a later showPricing skips the fetch.
                preferences.putString("pref_pricing_variant", pricingVariant.value)
                preferences.putDouble("pref_pricing_no_trial_price_strikethrough_multiplier", response.pricingNoTrialPriceStrikethroughMultiplier)
                preferences.putString("pref_pricing_theme", response.pricingTheme)
                preferences.putString("pref_pricing_products_tag", pricingTag)
                preferences.putString("pref_special_offer_theme", response.specialOfferTheme)
                preferences.putString("pref_special_offer_products_tag", response.specialOfferProductsTag)

                restoreFromPreferences(hasDisplayed)
            }, {
                // On a failed fetch, the defaults restoreFromPreferences uses for absent keys are shown.
                restoreFromPreferences(hasDisplayed)
            })

        addDisposable(disposable)
    }

    /**
     * Requests are routed by type; any other ForwardingRequest subtype shows nothing.
     */
    private fun handleResult(result: ForwardingRequest) =
        when (result) {
            is DefaultPricingForwardingRequest -> handlePricingResult(result)
            is SpecialOfferForwardingRequest -> handleSpecialOfferResult(result)
            else -> Unit
        }

    /**
     * Supplies the products tag stored when remote config gives none. The when has no else branch,
     * so it must cover every PlanPeriod value.
     */
    private fun pricingVariantKey(pricingVariant: PlanPeriod): String {
        return when(pricingVariant) {
            PlanPeriod.MODERN -> "pricingA"
            PlanPeriod.YEARLY -> "pricingB"
        }
    }

    /**
     * A special offer flagged by pref_special_offer_shown wins unless hasDisplayed is true;
     * otherwise the plan period picks the screen. Missing keys fall back to YEARLY and to each
     * theme's default products tag.
     */
    private fun restoreFromPreferences(hasDisplayed: Boolean) {
        if (preferences.getBoolean("pref_special_offer_shown", false) && !hasDisplayed) {
            val offerTheme = OfferTheme.fromValue(preferences.getString("pref_special_offer_theme", null))
            val productsTag = preferences.getString("pref_special_offer_products_tag", null) ?: offerTheme.defaultProductTag

            // Passes false for isSpecial, unlike showSpecialOffer, so the restored offer appears
            // without the transition.
            view?.showSpecialOffer(false, offerTheme, productsTag)
        } else {
            val pricingVariant = PlanPeriod.fromValue(preferences.getString("pref_pricing_variant", null)) ?: PlanPeriod.YEARLY

            when (pricingVariant) {
                PlanPeriod.MODERN -> {
                    // MODERN ignores the stored theme and tag and shows the COMPLEX paywall style.
                    view?.showPaywall(DisplayStyle.COMPLEX)
                }
                PlanPeriod.YEARLY -> {
                    val pricingTheme = PricingTheme.fromValue(preferences.getString("pref_pricing_theme", null))
                    val productsTag = preferences.getString("pref_pricing_products_tag", null)  ?: pricingTheme.defaultProductTag

                    view?.showPricingTheme(pricingTheme, productsTag)
                }
            }
        }
    }

    /**
     * For MODERN, the parsed selected plan becomes the paywall style; YEARLY uses the parsed theme
     * and tag, and any other value shows nothing.
     */
    private fun handlePricingResult(result: DefaultPricingForwardingRequest) {
        val pricingResult = pricingExtractor.parse(result.deepLinkParams)

        when (pricingResult.variant) {
            PlanPeriod.MODERN -> {
                view?.showPaywall(pricingResult.selectedPlan)
            }
            PlanPeriod.YEARLY -> {
                view?.showPricingTheme(pricingResult.theme, pricingResult.tag)
            }
            else -> Unit
        }
    }

    /**
     * Deep-linked offers are shown with isSpecial true and never consult the
     * pref_special_offer_shown flag.
     */
    private fun handleSpecialOfferResult(result: SpecialOfferForwardingRequest) {
        val pricingResult = specialOfferExtractor.parse(result.deepLinkParams)
        view?.showSpecialOffer(true, pricingResult.theme, pricingResult.tag)
    }

    /**
     * If any one of the three keys is missing, showPricing fetches remote config again even when
     * the others are set.
     */
    private fun hasSavedPreferences() =
        preferences.contains("pref_pricing_variant") &&
        preferences.contains("pref_pricing_theme") &&
        preferences.contains("pref_special_offer_theme")

    /**
     * hasDisplayed matters only on the two preference-based paths, never for a non-null request.
     */
    fun showPricing(result: ForwardingRequest?, hasDisplayed: Boolean) {
        when {
            result != null -> handleResult(result)
            hasSavedPreferences() -> restoreFromPreferences(hasDisplayed)
            else -> loadRemoteConfig(hasDisplayed)
        }
    }

    /**
     * Shows the saved offer with isSpecial true, regardless of pref_special_offer_shown, falling
     * back to the theme's default products tag.
     */
    fun showSpecialOffer() {
        val offerTheme = OfferTheme.fromValue(preferences.getString("pref_special_offer_theme", null))
        val productsTag = preferences.getString("pref_special_offer_products_tag", null)

        view?.showSpecialOffer(true, offerTheme, productsTag ?: offerTheme.defaultProductTag)
    }
}
