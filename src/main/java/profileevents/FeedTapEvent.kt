/*
 * Analytics event for a feed tap on the profile, logged as user_action with action, location and,
 * when one is given, the feed id.
 */
package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class FeedTapEvent(private val feedId: Int? = null) : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }

    override val params: Bundle get() {
        val params = super.params
        params.putString("action", "tap-feed")
        params.putString("location", "Profile")
        // A null feedId leaves the feed_ID key out of the bundle.
        if (feedId != null)
            params.putInt("feed_ID", feedId)
        return params
    }

    companion object
}
