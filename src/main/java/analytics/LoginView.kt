package analytics

import app.callbacks.ErrorCallback
import app.callbacks.ResultCallback
import ui.systembars.LoadingView

/**
 * Loading, error and result callbacks come from the parent interfaces.
 */
interface LoginView : LoadingView, ErrorCallback, ResultCallback {
  fun onSignInSuccess()
  fun onSignInFailure()
  fun showErrorMessage(message: Int)
  fun proceed()
}
