/*
 * Caches pricing configuration and product data in the background. It first waits for the payment
 * delegate to finish setup, then gathers six remote config values into one RemoteConfigResponse
 * and writes them to preferences. Next it fetches product snapshots for the pricing tag and the
 * special-offer tag, and serializes each non-null snapshot under a language-specific key. The
 * Factory builds each worker from injected dependencies plus the context and parameters given at
 * creation. An error anywhere in the chain fails the returned Single, so RxWorker reports failure
 * instead of success.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import javax.inject.Inject

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.dynamiclink.DynamicLinkParams
import io.reactivex.Observable
import io.reactivex.Single
import app.locale.LanguageManager
import network.PreferencesWrapper
import app.pricing3.PlanPeriod

class PricingPrefetchWorker(
    private val preferences: PreferencesWrapper,
    private val remoteConfigProvider: DynamicLinkParams,
    private val paymentDelegate: PaymentDelegate,
    private val appContext: Context,
    private val languageManager: LanguageManager,
    workerParams: WorkerParameters
) : RxWorker(
    appContext,
    workerParams
) {

    override fun createWork(): Single<ListenableWorker.Result> {
        // Setup must complete first; the value it emits is ignored and only starts the config
        // read.
        return paymentDelegate.initAndObserveSetup(appContext, null).flatMap {
            // combineLatest emits only after each of the six sources has emitted once, and
            // fromObservable needs exactly one value followed by completion or the Single errors.
            // The order of the sources decides which RemoteConfigResponse field each fills.
            Single.fromObservable(
                Observable.combineLatest(
                    remoteConfigProvider.socialImage,
                    remoteConfigProvider.score,
                    remoteConfigProvider.iosBundleId,
                    remoteConfigProvider.source,
                    remoteConfigProvider.androidPackage,
                    remoteConfigProvider.campaign,
                    { pricingVariant, pricingNoTrialPriceStrikethroughMultiplier, pricingTheme, pricingProductsTag, specialOfferTheme, specialOfferProductsTag ->
                        RemoteConfigResponse(pricingVariant, pricingNoTrialPriceStrikethroughMultiplier, pricingTheme, pricingProductsTag, specialOfferTheme, specialOfferProductsTag)
                    }
                ))
                .flatMap { config ->
                    val pricingVariantEnum = PlanPeriod.fromValue(config.pricingVariant) ?: PlanPeriod.YEARLY
                    // An empty tag from remote config falls back to the variant's default tag
                    val inMemoryPricingProductsTag =
                        if (config.pricingProductsTag.isNotEmpty()) config.pricingProductsTag else getPricingProductTag(
                            pricingVariantEnum
                        )

                    // An unknown variant falls back to YEARLY, so variant "x" with an empty
                    // products tag stores YEARLY's value and the tag "pricingB". Preferences are
                    // written before the product fetch, so they persist even if that fetch fails.
                    preferences.putString("pref_pricing_variant", pricingVariantEnum.value)
                    preferences.putDouble(
                        "pref_pricing_no_trial_price_strikethrough_multiplier",
                        config.pricingNoTrialPriceStrikethroughMultiplier
                    )
                    preferences.putString("pref_pricing_theme", config.pricingTheme)
                    preferences.putString(
                        "pref_pricing_products_tag",
                        inMemoryPricingProductsTag
                    )
                    preferences.putString(
                        "pref_special_offer_theme",
                        config.specialOfferTheme
                    )
                    preferences.putString(
                        "pref_special_offer_products_tag",
                        config.specialOfferProductsTag
                    )

                    // Both tags are fetched in one call, and the two snapshots in the resulting
                    // pair are unpacked by position.
                    paymentDelegate
                        .fetchProductSnapshot(
                            tag = inMemoryPricingProductsTag,
                            exitTag = config.specialOfferProductsTag
                        )
                        .map { (pricingSnapshot, otherSnapshot) ->
                            (pricingSnapshot as ProductsSnapshot?)?.let {
                                // Keys join the prefix, languageManager.language.lang and the tag
                                // with no separator, so each language keeps its own entry. A null
                                // snapshot writes nothing and leaves any earlier entry in place.
                                preferences.putSerializable(
                                    "pref_products_tagged_${languageManager.language.lang}$inMemoryPricingProductsTag",
                                    it
                                )
                            }
                            (otherSnapshot as ProductsSnapshot?)?.let {
                                preferences.putSerializable(
                                    "pref_products_tagged_${languageManager.language.lang}${config.specialOfferProductsTag}",
                                    it
                                )
                            }
                            // Success is returned whether or not either snapshot was present.
                            ListenableWorker.Result.success()
                        }
                }
        }
    }

    companion object {
        const val WORK_NAME: String = "pricing_prefetch_worker"
    }

    /**
     * This when has no else branch, so adding another PlanPeriod value stops it compiling until a
     * case is added here.
     */
    private fun getPricingProductTag(pricingVariant: PlanPeriod): String {
        return when (pricingVariant) {
            PlanPeriod.MODERN -> "pricingA"
            PlanPeriod.YEARLY -> "pricingB"
        }
    }

    class Factory @Inject constructor(
        private val preferences: PreferencesWrapper,
        private val remoteConfigProvider: DynamicLinkParams,
        private val paymentDelegate: PaymentDelegate,
        private val languageManager: LanguageManager
    ) : ChildWorkerFactory {

        /**
         * Each call builds a new worker: context and params come from the caller, and the other
         * dependencies come from injection.
         */
        override fun create(appContext: Context, params: WorkerParameters): RxWorker {
            return PricingPrefetchWorker(
                preferences, remoteConfigProvider, paymentDelegate, appContext, languageManager, params
            )
        }
    }
}
