package ui.systembars

import android.app.Activity
import androidx.annotation.StringRes
import app.mvp.MvpView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A view that shows a progress dialog, titled [titleRes], in [hostActivity] while it loads.
 */
interface LoadingView : MvpView {

    /**
     * The dialog showLoading built; null while none is shown.
     */
    var loadingDialog: MaterialDialog?

    @get:StringRes
    val titleRes: Int

    val hostActivity: Activity

    /**
     * A second call while the dialog shows does nothing.
     */
    fun showLoading() {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = MaterialDialog.Builder(hostActivity)
            .title(titleRes)
            .progress(true, 0)
            .cancelable(false)
            .show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
