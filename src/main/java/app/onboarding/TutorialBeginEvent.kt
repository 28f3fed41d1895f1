/*
 * Analytics event for the start of the tutorial: its screen reads the event name from the app
 * component's analytics store and uses an empty name if the component or store is null, plus two
 * fixed labels; params pass through unchanged.
 */
package app.onboarding

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import pl.lanvovio.dietandtraining.BaseApplication

abstract class TutorialBeginEvent : AnalyticsEvent
{
    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent(
            BaseApplication.getComponentFrom(BaseApplication.requireInstance())?.analyticsStore
                ?.tutorialBeginEvent ?: "", "CustomizeProduct", "tutorial_begin"
        )
    }

    override val params: Bundle get() {
        return super.params
    }
}
