/*
 * View contract that FitnessPresenter drives; showCategory receives a resource id chosen from the
 * category.
 */
package fitness

import app.mvp.MvpView

interface FitnessView : MvpView {

    fun showCategory(resource: Int)

    fun showActivated()

    fun showPermissionError()

    fun dismiss()
}
