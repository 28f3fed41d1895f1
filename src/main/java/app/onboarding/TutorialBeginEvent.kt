package app.onboarding

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import pl.lanvovio.dietandtraining.BaseApplication

abstract class TutorialBeginEvent : AnalyticsEvent
{
    override fun getScreen(): AnalyticsTracker.TrackingEvent {
        // Uses an empty screen name when the application component or its analytics store is
        // missing.
        return AnalyticsTracker.TrackingEvent.LogEvent(
            BaseApplication.getComponentFrom(BaseApplication.requireInstance())?.getAnalyticsStore()
                ?.getCurrentScreen() ?: "", "CustomizeProduct", "tutorial_begin"
        )
    }

    override fun getParams(): Bundle {
        return super.getParams()
    }
}
