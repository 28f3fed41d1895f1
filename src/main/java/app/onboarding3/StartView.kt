/*
 * Contract the presenter uses to drive the start screen: button visibility, navigation to pricing,
 * onboarding or the next step, language choice, and hiding the tutorial.
 */
package app.onboarding3

import app.locale.AppLanguage
import app.mvp.MvpView
import app.pricing3.ForwardingRequest

interface StartView: MvpView {
    fun setButtonsVisible(buttonsVisible: Boolean)
    fun setPricingVisible(pricingVisible: Boolean)
    fun openPricing(forwardingRequest: ForwardingRequest)
    fun startOnboarding()
    fun showNextStep()
    fun showLanguages(
            language :AppLanguage,
            availableLanguages : List<AppLanguage>,
            onLanguageSelected : (AppLanguage) -> Unit
    )
    fun hideTutorial()
}
