/*
 * Event that hands the isFemale flag unchanged to GenderTapEvent and adds nothing.
 */
package app.onboarding

class GenderSelectedEvent(isFemale: Boolean): GenderTapEvent(isFemale)
