/*
 * Event that hands the selection index unchanged to ActivityTapEvent and adds nothing.
 */
package app.onboarding

class SelectionByIndexEvent(selection: Int) : ActivityTapEvent(selection)
