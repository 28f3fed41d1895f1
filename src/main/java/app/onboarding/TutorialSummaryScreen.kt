/*
 * Declares TutorialSummaryScreen as one shared instance of TutorialSummaryEvent.
 */
package app.onboarding

object TutorialSummaryScreen : TutorialSummaryEvent()
