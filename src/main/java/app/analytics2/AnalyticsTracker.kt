/*
 * Sends analytics events to the store, Facebook App Events and AppsFlyer, and sets the user's
 * identity and properties. logEvent2 routes each event by its kind. logEventToProvider sends an
 * event to one chosen provider. Both methods add "debug_app" and write each event to the debug
 * log. In test builds, that log can also show a toast. setUserProperties does nothing until the
 * account manager has a current user.
 */
package app.analytics2

import account.AccountManager
import android.app.Activity
import android.os.Bundle
import app.ext.runOnUiThread
import app.ext.showLongToast
import app.ext.toHashMap
import app.ext.toPrettyString
import app.generated.BuildConfig
import app.info.AppVersionInfo
import app.info.DeviceInfo
import app.locale.LanguageManager
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import listeners.SessionListener
import network.PreferencesWrapper
import timber.log.Timber
import pl.lanvovio.dietandtraining.BaseApplication
import java.math.BigDecimal
import java.util.Currency

class AnalyticsTracker(
    private val facebook: AppEventsLogger,
    private val analyticsStore: AnalyticsStore,
    private val languageManager: LanguageManager,
    private val crashlytics: SessionListener,
    private val preferences: PreferencesWrapper
) {

    /**
     * With no bundle argument, the event's params get "app_language" added; a bundle passed by the
     * caller does not. Either bundle is changed in place. For example, ScreenEvent("home") sends
     * location=home, app_language, and debug_app=false.
     */
    fun logEvent2(activity: Activity? = null, eventType: AnalyticsEvent, bundle: Bundle = eventType.params.apply { putString("app_language", languageManager.language.toString()) }) {
        // A string: Facebook's App Events drop an event with a boolean parameter value.
        bundle.putString("debug_app", "false")

        val event = eventType.screen
        // The event is logged before it is sent, so the debug log also shows events whose provider
        // call throws.
        logToDebugLog(event, bundle)

        // A ScreenEvent goes only to the store's Firebase call, under its screen name.
        when (event) {
            is TrackingEvent.ScreenEvent -> analyticsStore.logFirebaseEvent(event.screenName, bundle)
            is TrackingEvent.LogEvent -> {

                // The store always gets LogEvent events. Facebook and AppsFlyer get them only when
                // their names are non-blank, and both names default to empty.
                analyticsStore.logEvent(event.firebaseEvent, bundle)
                if (!event.facebookEvent.isBlank()) {
                    facebook.logEvent(event.facebookEvent, bundle)
                }
                if (!event.appsflyerEvent.isBlank()) {
                    // Uses the activity when one is given, and falls back to the application
                    // context otherwise.
                    val context = activity ?: BaseApplication.getInstance().applicationContext
                    AppsFlyerLib.getInstance().logEvent(context, event.appsflyerEvent, bundle.toHashMap())
                }
            }
        }
    }

    /**
     * Unlike logEvent2, this method adds no "app_language" and writes the debug log only after the
     * send succeeds.
     */
    fun logEventToProvider(provider: AnalyticsProvider,
                           event: TrackingEvent.LogEvent,
                           bundle: Bundle,
                           valueToSum: Double? = null) {
        bundle.putString("debug_app", "false")

        when (provider) {
            AnalyticsProvider.STORE -> analyticsStore.logEvent(event.firebaseEvent, bundle)
            // A non-null valueToSum, such as 9.99, is passed through Facebook's overload that
            // takes a value to sum.
            AnalyticsProvider.FACEBOOK ->  if (valueToSum == null)
                facebook.logEvent(event.facebookEvent, bundle)
            else
                facebook.logEvent(event.facebookEvent, valueToSum, bundle)
            AnalyticsProvider.APPSFLYER -> AppsFlyerLib.getInstance().logEvent(BaseApplication.getInstance().applicationContext, event.appsflyerEvent, bundle.toHashMap())
        }

        logToDebugLog(event, bundle)
    }

    fun setUserId(id: Long) {
        // The same language-suffixed ID goes to the store and to AppsFlyer. For example, user 42
        // with language "en" becomes "42_en".
        val adjustedId = "${id}_${languageManager.language}"
        analyticsStore.setUserId(adjustedId)
        AppsFlyerLib.getInstance().setCustomerUserId(adjustedId)
    }

    fun setUserProperties(accountManager: AccountManager, language: String) {
        accountManager.currentUser?.let { user ->
            crashlytics.onUserSaved(user, language)
            // setUserId appends the language from languageManager, while the saved preference
            // appends the language argument. The two can differ when the caller passes another
            // language.
            setUserId(user.id)
            preferences.putString("pref-user-analytics-id", "${user.id}_$language")

            setUserProperty("User_Language", language)
            setUserProperty("app_version", AppVersionInfo.getVersionLabel())
            setUserProperty("os_version", DeviceInfo.getSdkVersion().toString())
            setUserProperty("user_device", DeviceInfo.describe())
            // Nullable user fields are skipped, so no property is sent for them.
            if (user.paidAccessTo != null) setUserProperty("Paid_Access_To", user.paidAccessToAsTimestamp)
            if (user.workoutAccessTo != null) setUserProperty("Workout_Access_To", user.workoutAccessToAsTimestamp)
            user.lastPurchaseType?.let { setUserProperty("Last_Purchase_Type", it) }
            user.userType?.let { setUserProperty("User_Type", it) }
            user.workout?.programName?.let { setUserProperty("User_Program", it) }
            user.subscriptionTypeDiet?.let { setUserProperty("Subscription_Type_Diet", it) }
            user.subscriptionTypeTraining?.let { setUserProperty("Subscription_Type_Training", it) }
            user.subscriptionType?.let { setUserProperty("Subscription_Type", it) }
        }
    }

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, bundle: Bundle) {
        facebook.logPurchase(purchaseAmount, currency, bundle)
    }

    fun setUserProperty(name: String, value: String) {
        analyticsStore.setUserProperty(name, value)
    }

    private fun logToDebugLog(event: TrackingEvent, bundle: Bundle) {
        // Timber uses this tag only for the next log call on this thread, which is the Timber.i
        // below.
        Timber.tag("Analytics")

        val s = bundle.toPrettyString()
        Timber.i("LogEvent $event ${s}")
        // In test builds every event can also be shown as a toast
        if (BuildConfig.TEST_ENVIRONMENT && preferences.getBoolean("pref_analytics_live_logging", false)) {
            // The toast is posted to the UI thread because events can be logged from any thread.
            BaseApplication.getInstance().applicationContext?.let { it.runOnUiThread {
                val s = bundle.toPrettyString()
                it.showLongToast("$event$s") }
            }
        }
    }

    /**
     * LogEvent names one event per provider. An empty Facebook or AppsFlyer name makes logEvent2
     * skip that provider.
     */
    sealed class TrackingEvent {
        data class LogEvent(
            val firebaseEvent: String = "user_action",
            val facebookEvent: String = "",
            val appsflyerEvent: String = ""
        ): TrackingEvent()

        data class ScreenEvent(
            val screenName: String = ""
        ): TrackingEvent()
    }

    companion object
}
