package app.dynamiclink

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Observable
import io.reactivex.Single

/**
 * DynamicLinkParams read from Firebase Remote Config. Each value is fetched and activated once;
 * every stream then emits the active value (the in-app default below when Remote Config has none)
 * and completes. The interface's names are not the keys': the comment on each says what it holds.
 */
class FirebaseDynamicLinkParams(private val remoteConfig: FirebaseRemoteConfig) : DynamicLinkParams {

    init {
        remoteConfig.setDefaultsAsync(DEFAULTS)
    }

    /** Completes once fetchAndActivate has, whatever its outcome: the active values are read then. */
    private val activated: Single<Boolean> = Single.create<Boolean> { emitter ->
        remoteConfig.fetchAndActivate().addOnCompleteListener({ it.run() }) { task ->
            emitter.onSuccess(task.isSuccessful && task.result == true)
        }
    }.cache()

    private fun string(key: String): Observable<String> = activated.map { remoteConfig.getString(key) }.toObservable()

    /** Whether the yearly paywall shows its rating block. */
    override val flag: Observable<Boolean> = activated.map { remoteConfig.getBoolean(KEY_PRICING_RATING_VISIBLE) }.toObservable()

    /** The general config, as JSON. */
    override val title: Observable<String> = string(KEY_GENERAL_CONFIG)

    /** The message the paywalls show with their subtitle / offer tag. */
    override val description: Observable<String> = string(KEY_PRICING_REMOTE_MESSAGE)

    /** The workout reminder's title. */
    override val imageUrl: Observable<String> = string(KEY_WORKOUT_REMINDER_TITLE)

    override val fallbackUrl: Observable<String> = string(KEY_FALLBACK_URL)

    /** The special offer's theme. */
    override val androidPackage: Observable<String> = string(KEY_SPECIAL_OFFER_THEME)

    /** The pricing theme of the yearly paywall. */
    override val iosBundleId: Observable<String> = string(KEY_PRICING_THEME)

    /** The workout reminder's message. */
    override val socialTitle: Observable<String> = string(KEY_WORKOUT_REMINDER_MESSAGE)

    /** The paywall variant (modern or yearly). */
    override val socialImage: Observable<String> = string(KEY_PRICING_VARIANT)

    override val version: Observable<Int> = activated.map { remoteConfig.getLong(KEY_VERSION).toInt() }.toObservable()

    /** The special offer's products tag. */
    override val campaign: Observable<String> = string(KEY_SPECIAL_OFFER_PRODUCTS_TAG)

    /** The paywall's products tag. */
    override val source: Observable<String> = string(KEY_PRICING_PRODUCTS_TAG)

    /** The multiplier of the struck-through price of products without a trial. */
    override val score: Observable<Double> =
        activated.map { remoteConfig.getDouble(KEY_PRICING_NO_TRIAL_PRICE_STRIKETHROUGH_MULTIPLIER) }.toObservable()

    companion object {
        const val KEY_PRICING_RATING_VISIBLE = "pricing_rating_visible"
        const val KEY_GENERAL_CONFIG = "general_config"
        const val KEY_PRICING_REMOTE_MESSAGE = "pricing_remote_message"
        const val KEY_WORKOUT_REMINDER_TITLE = "workout_reminder_title"
        const val KEY_WORKOUT_REMINDER_MESSAGE = "workout_reminder_message"
        const val KEY_FALLBACK_URL = "fallback_url"
        const val KEY_VERSION = "version"
        const val KEY_PRICING_VARIANT = "pricing_variant"
        const val KEY_PRICING_NO_TRIAL_PRICE_STRIKETHROUGH_MULTIPLIER = "pricing_no_trial_price_strikethrough_multiplier"
        const val KEY_PRICING_THEME = "pricing_theme"
        const val KEY_PRICING_PRODUCTS_TAG = "pricing_products_tag"
        const val KEY_SPECIAL_OFFER_THEME = "special_offer_theme"
        const val KEY_SPECIAL_OFFER_PRODUCTS_TAG = "special_offer_products_tag"

        /**
         * The app's in-app defaults, the values its own fallbacks use: the yearly variant with the
         * classic themes, the 1.15 strikethrough multiplier, the classic offer's products tag, and
         * an empty paywall products tag, which the app resolves from the variant.
         */
        val DEFAULTS: Map<String, Any> = mapOf(
            KEY_PRICING_RATING_VISIBLE to false,
            KEY_GENERAL_CONFIG to "",
            KEY_PRICING_REMOTE_MESSAGE to "",
            KEY_WORKOUT_REMINDER_TITLE to "",
            KEY_WORKOUT_REMINDER_MESSAGE to "",
            KEY_FALLBACK_URL to "",
            KEY_VERSION to 0,
            KEY_PRICING_VARIANT to "yearly",
            KEY_PRICING_NO_TRIAL_PRICE_STRIKETHROUGH_MULTIPLIER to 1.15,
            KEY_PRICING_THEME to "classic",
            KEY_PRICING_PRODUCTS_TAG to "",
            KEY_SPECIAL_OFFER_THEME to "classic",
            KEY_SPECIAL_OFFER_PRODUCTS_TAG to "introductoryA"
        )
    }
}
