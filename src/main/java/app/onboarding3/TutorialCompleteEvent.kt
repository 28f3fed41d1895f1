/*
 * Holds fixed tutorial-completion event names: a general name plus separate Facebook and AppsFlyer
 * names.
 */
package app.onboarding3

import app.analytics2.AnalyticsEvent

abstract class TutorialCompleteEvent : AnalyticsEvent {
    val name : String               = "tutorial_complete"
    val facebookEvent : String      = "fb_mobile_tutorial_completion"
    val appsFlyerEvent : String     = "af_tutorial_completion"
}
