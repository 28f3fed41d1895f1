/*
 * Holds three fixed completed-registration event names, one per tracker, for subclasses to put in
 * their screen value.
 */
package app.onboarding4

import app.analytics2.AnalyticsEvent

abstract class AbstractRegistrationEvent : AnalyticsEvent {
    val firebaseEvent: String = "sign_up"
    val facebookEvent: String = "fb_mobile_complete_registration"
    val appsFlyerEvent: String = "af_complete_registration"

    companion object
}
