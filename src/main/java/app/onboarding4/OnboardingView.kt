/*
 * Onboarding screen contract: it shows a given step, sets the gender and moves to the next step,
 * along with the loading, error and result callbacks.
 */
package app.onboarding4

import app.callbacks.ErrorCallback
import app.callbacks.ResultCallback
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import ui.systembars.LoadingView

interface OnboardingView : LoadingView, ErrorCallback, ResultCallback {
    fun showStep(step: Int)
    fun setGender(gender: Gender)
    fun showNextStep()
}
