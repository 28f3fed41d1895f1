/*
 * Event that hands the selected index unchanged to GoalTapEvent and adds nothing.
 */
package app.onboarding

class FrequencySelectedEvent(selection: Int) : GoalTapEvent(selection)
