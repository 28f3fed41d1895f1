/*
 * Operations the review screen exposes: enabling submit, showing fields, clearing input, switching
 * between its three screens, and the user-choice callbacks.
 */
package ui.workoutreview

import app.mvp.MvpView

interface WorkoutReviewView : MvpView {

    fun enableSubmit()
    override fun hideProgress()
    fun showCommentField()
    fun clearSatisfaction()

    fun onDismiss()
    fun onSatisfactionSelected(satisfaction: Satisfaction)
    fun onChallengeSelected(challenge: WorkoutChallenge)
    fun showScoreScreen()
    fun showCommentScreen()
    fun showSatisfactionScreen()
}
