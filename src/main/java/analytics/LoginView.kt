package analytics

import app.callbacks.ResultCallback
import ui.systembars.LoadingView

/**
 * Loading and result callbacks come from the parent interfaces.
 */
interface LoginView : LoadingView, ResultCallback {
  fun onSignInSuccess()
  fun onSignInFailure()
  fun showErrorMessage(message: Int)
  fun startMainActivity()
}
