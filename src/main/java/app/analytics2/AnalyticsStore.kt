package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Firebase Analytics sink of AnalyticsTracker, with the Firebase event and parameter names that
 * the app's events use for the store.
 */
@Singleton
class AnalyticsStore @Inject constructor(private val context: Context) : AnalyticsStore2 {

    private val firebase: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun setUserId(id: String) {
        firebase.setUserId(id)
    }

    override fun setUserProperty(name: String, value: String) {
        firebase.setUserProperty(name, value)
    }

    override fun logEvent(name: String, bundle: Bundle) {
        firebase.logEvent(name, bundle)
    }

    override fun logFirebaseEvent(name: String, bundle: Bundle) {
        firebase.logEvent(name, bundle)
    }

    override fun getAdvertisingId(context: Context): String? =
        AdvertisingIdClient.getAdvertisingIdInfo(context).id

    /** Firebase's parameter names, so purchase bundles use the keys Firebase reports on. */
    fun getCURRENCY(): String = FirebaseAnalytics.Param.CURRENCY

    fun getTRANSACTION_ID(): String = FirebaseAnalytics.Param.TRANSACTION_ID

    fun getVALUE(): String = FirebaseAnalytics.Param.VALUE

    val tutorialBeginEvent: String
        get() = FirebaseAnalytics.Event.TUTORIAL_BEGIN

    val initiatedCheckoutEvent: String
        get() = FirebaseAnalytics.Event.BEGIN_CHECKOUT

    val subscribeEvent: String
        get() = FirebaseAnalytics.Event.PURCHASE
}
