/*
 * Extends the tutorial-complete event by adding the user's analytics id to its parameters. It is
 * reported as a log event carrying its name and its Facebook and AppsFlyer events.
 */
package app.onboarding3

import android.os.Bundle
import app.analytics2.AnalyticsTracker

class AppsFlyerParamsProvider : TutorialCompleteEvent() {

    override val params: Bundle get() {
        val bundle = super.params
        // A missing preference gives the text "null", while a missing component or preferences
        // object stores a null value.
        bundle.putString(
                "af_customer_user_id",
                pl.lanvovio.dietandtraining.BaseApplication.getComponentFrom(
                        pl.lanvovio.dietandtraining.BaseApplication.requireInstance()
                )?.preferences?.getString("pref-user-analytics-id", "null")
        )
        return bundle
    }

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent(name, facebookEvent, appsFlyerEvent)
    }
}
