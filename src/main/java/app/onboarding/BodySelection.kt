/*
 * Concrete body-part event; its params and screen both come from BodyTapEvent.
 */
package app.onboarding

class BodySelection(value: Int) : BodyTapEvent(value)
