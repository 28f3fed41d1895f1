/*
 * Extends StartView with one more error method, showError2, which takes a cause string.
 */
package app.onboarding3

interface WelcomeView : StartView {

    fun showError2(cause: String)

}
