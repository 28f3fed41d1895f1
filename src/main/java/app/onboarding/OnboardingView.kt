/*
 * Contract a presenter calls on the onboarding screen to show steps, navigate, report errors, show
 * the tutorial or summary, finish, and set age and height.
 */
package app.onboarding

import app.mvp.MvpView
import onboarding.OnboardingStep

interface OnboardingView : MvpView
{
    fun showStep(step: OnboardingStep)
    fun navigateBack()
    fun goBack()
    fun openNextScreen()
    fun showError()
    fun showTutorial()
    fun showSummary()
    fun finishOnboarding()
    fun setAge(numbers: Int)
    fun setHeight(height: Int)
}
