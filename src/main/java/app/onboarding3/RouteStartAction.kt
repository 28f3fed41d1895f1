/*
 * Event logged by onContinueClicked before routing; it adds nothing to TapStartEvent.
 */
package app.onboarding3

internal class RouteStartAction : TapStartEvent()
