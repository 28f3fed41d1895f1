/*
 * Builds analytics Bundles for a pricing product and sends them through AnalyticsTracker to the
 * STORE, FACEBOOK and APPSFLYER providers. logProductView and logPurchase are the public entry
 * points; each builds one bundle per provider from the private builders first and then dispatches
 * them. Purchase bundles add transaction data and a Sub_Expire value derived from purchaseTime
 * plus the trial or plan duration. Whether the product has a trial decides the purchase event, the
 * value reported to the store and which duration sets the expiry. Language and analytics user id
 * are read on every build, so later changes show up in later events.
 */
package app.analytics2

import javax.inject.Inject

import android.os.Bundle
import app.ext.toBundle
import app.locale.LanguageManager
import app.pricing.screen.CheckoutInitiatedPricing
import app.pricing.screen.StartTrialPricing
import app.pricing.screen.SubscribePricing
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import java.math.BigDecimal
import java.util.Currency

class PurchaseAnalytics @Inject constructor(
    private val analyticsStore: AnalyticsStore,
    private val analyticManager: AnalyticsTracker,
    private val languageManager: LanguageManager,
    private val preferences: PreferencesWrapper
) {
    /**
     * Sent for product views. Map values are typed Any?, so how each one is stored in the Bundle
     * depends on toBundle. app_language is added afterwards and holds language.toString(), while
     * af_param_1 holds the language's lang property.
     */
    private fun appsFlyerRevenueBundle(product: ProductPlanItem): Bundle =
        mapOf<String, Any?>(
            "af_revenue" to product.price,
            "af_currency" to product.currency,
            "af_content_id" to product.purchaseId,
            "af_param_1" to languageManager.language.lang,
            "af_customer_user_id" to preferences.getString("pref-user-analytics-id", "null")
        )
            .toBundle()
            .apply { putString("app_language", languageManager.language.toString()) }

    /**
     * Carries the same keys as the revenue bundle plus af_order_id, which ties the event to the
     * store transaction id.
     */
    private fun appsFlyerPurchaseBundle(
        purchase: PurchaseModel,
        product: ProductPlanItem
    ): Bundle =
        mapOf<String, Any?>(
            "af_revenue" to product.price,
            "af_currency" to product.currency,
            "af_param_1" to languageManager.language.lang,
            "af_customer_user_id" to preferences.getString("pref-user-analytics-id", "null"),
            "af_content_id" to product.purchaseId,
            "af_order_id" to purchase.transactionId
        )
            .toBundle()
            .apply { putString("app_language", languageManager.language.toString()) }

    /**
     * fb_iap_subs_period reports the trial length when there is a trial and the plan length
     * otherwise: a product with trialDuration 7 and duration 30 sends 7.
     */
    private fun facebookProductBundle(product: ProductPlanItem) = Bundle().apply {
        putString("app_language", languageManager.language.toString())
        putDouble("_valueToSum", product.price)
        putString("fb_currency", product.currency)
        putString("fb_content_type", product.type)
        putString("fb_description", product.title + " " + product.subtitle)
        putString("fb_content_id", product.purchaseId)
        putInt(
            "fb_iap_subs_period",
            if (product.hasTrialPeriod()) product.trialDuration else product.duration
        )
    }

    /**
     * Unlike the product bundle, fb_content_id comes from the purchase's sku, and
     * fb_iap_subs_period is always the plan duration, even for a trial.
     */
    private fun facebookPurchaseBundle(
        purchase: PurchaseModel,
        product: ProductPlanItem
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("app_language", languageManager.language.toString())
        bundle.putString("Sub_Type", product.type)
        bundle.putString("Sub_Period", product.duration.toString())
        bundle.putString("fb_order_id", purchase.transactionId)
        bundle.putString("fb_currency", product.currency)
        bundle.putString("fb_content_id", purchase.sku)
        bundle.putString("fb_content_type", product.type)
        bundle.putString("fb_description", product.title + " " + product.subtitle)

        bundle.putInt("fb_payment_info_available", 1)
        bundle.putInt("fb_num_items", 1)
        bundle.putLong("fb_transaction_date", purchase.purchaseTime)
        bundle.putInt("fb_iap_subs_period", product.duration)
        // Expiry is given in epoch seconds, durations are in days
        when {
            // A trial takes precedence over the plan length. With purchaseTime 86400000 and
            // trialDuration 7 this gives 86400 + 604800 = 691200.
            product.hasTrialPeriod() -> bundle.putLong(
                "Sub_Expire",
                purchase.purchaseTime / 1000 + 60 * 60 * 24 * product.trialDuration
            )
            // With no trial and a duration of zero or less, neither branch runs, so Sub_Expire is
            // left out of the Facebook bundle.
            product.duration > 0 -> bundle.putLong(
                "Sub_Expire",
                purchase.purchaseTime / 1000 + 60 * 60 * 24 * product.duration
            )
        }
        return bundle
    }

    /**
     * The currency key name comes from an AnalyticsStore getter rather than a literal. Unlike the
     * other bundles, this one carries no app_language.
     */
    private fun storeProductBundle(product: ProductPlanItem) = Bundle().apply {
        putDouble("amount", product.price)
        putString(analyticsStore.getCURRENCY(), product.currency)
        putString("sku", product.purchaseId)
    }

    /**
     * Unlike the Facebook version, the else branch always writes Sub_Expire. A duration of 0
     * therefore gives an expiry equal to purchaseTime in seconds.
     */
    private fun storePurchaseBundle(
        purchase: PurchaseModel,
        product: ProductPlanItem
    ) = Bundle().apply {
        putString("app_language", languageManager.language.toString())
        putString("Sub_Type", product.type)
        putString("Sub_Period", product.duration.toString())
        putString(analyticsStore.getTRANSACTION_ID(), purchase.transactionId)
        putString(analyticsStore.getCURRENCY(), product.currency)
        when {
            product.hasTrialPeriod() -> {
                // A trial purchase is reported to the store with value 0.0; the product price is
                // sent only in the else branch.
                putDouble(analyticsStore.getVALUE(), 0.0)
                putLong(
                    "Sub_Expire",
                    purchase.purchaseTime / 1000 + 60 * 60 * 24 * product.trialDuration
                )
            }
            else -> {
                putDouble(analyticsStore.getVALUE(), product.price)
                putLong(
                    "Sub_Expire",
                    purchase.purchaseTime / 1000 + 60 * 60 * 24 * product.duration
                )
            }
        }
    }

    /**
     * All three bundles are built before any send, and every provider gets the same
     * CheckoutInitiatedPricing.screen event.
     */
    fun logProductView(product: ProductPlanItem) {
        val storeBundle: Bundle = storeProductBundle(product)
        val facebookBundle: Bundle = facebookProductBundle(product)
        val appsFlyerBundle: Bundle = appsFlyerRevenueBundle(product)
        val eventName: AnalyticsTracker.TrackingEvent.LogEvent = CheckoutInitiatedPricing.screen
        analyticManager.logEventToProvider(AnalyticsProvider.STORE, eventName, storeBundle)
        analyticManager.logEventToProvider(AnalyticsProvider.FACEBOOK, eventName, facebookBundle)
        analyticManager.logEventToProvider(AnalyticsProvider.APPSFLYER, eventName, appsFlyerBundle)
    }

    /**
     * A trial product logs StartTrialPricing.screen to all three providers. Any other product logs
     * SubscribePricing.screen to STORE and APPSFLYER, and makes a logPurchase call for FACEBOOK
     * instead of an event.
     */
    fun logPurchase(purchase: PurchaseModel, product: ProductPlanItem) {
        val storeBundle = storePurchaseBundle(purchase, product)
        val facebookBundle = facebookPurchaseBundle(purchase, product)
        val appsFlyerBundle = appsFlyerPurchaseBundle(purchase, product)

        when {
            product.hasTrialPeriod() -> {
                val eventName: AnalyticsTracker.TrackingEvent.LogEvent = StartTrialPricing.screen
                analyticManager.logEventToProvider(AnalyticsProvider.STORE, eventName, storeBundle)
                // Only the trial path passes product.price as an extra argument to the FACEBOOK
                // send.
                analyticManager.logEventToProvider(
                    AnalyticsProvider.FACEBOOK,
                    eventName,
                    facebookBundle,
                    product.price
                )
                analyticManager.logEventToProvider(
                    AnalyticsProvider.APPSFLYER,
                    eventName,
                    appsFlyerBundle
                )
            }
            else -> {
                val eventName: AnalyticsTracker.TrackingEvent.LogEvent = SubscribePricing.screen
                analyticManager.logEventToProvider(AnalyticsProvider.STORE, eventName, storeBundle)
                // The BigDecimal is built from the price's string form, so 9.99 stays 9.99 instead
                // of the long binary expansion that BigDecimal(Double) would give.
                // Currency.getInstance throws IllegalArgumentException for a code that is not a
                // valid ISO 4217 code, and in that case the APPSFLYER send below is never reached.
                analyticManager.logPurchase(
                    BigDecimal(product.price.toString()),
                    Currency.getInstance(product.currency),
                    facebookBundle
                )
                analyticManager.logEventToProvider(
                    AnalyticsProvider.APPSFLYER,
                    eventName,
                    appsFlyerBundle
                )
            }
        }
    }

    companion object
}
