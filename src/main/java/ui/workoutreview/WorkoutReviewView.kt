package ui.workoutreview

import app.mvp.MvpView

/**
 * Contract the review screens implement for progress, errors and switching between steps.
 */
interface WorkoutReviewView : MvpView {

    fun showProgress()
    override fun hideProgress()
    fun showError()
    fun showCompletion()

    fun onDismiss()
    fun onSatisfactionSelected(satisfaction: Satisfaction)
    fun onChallengeSelected(challenge: WorkoutChallenge)
    fun showScoreScreen()
    fun showCommentScreen()
    fun showSatisfactionScreen()
}
