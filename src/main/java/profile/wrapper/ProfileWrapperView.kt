package profile.wrapper

import app.mvp.MvpView

/**
 * View contract the presenter calls back to open dashboard subscreens.
 */
interface ProfileWrapperView : MvpView {
    fun openSubscreen(subscreen: String)
    fun openArticles(article: String?)
    fun openDefaultSubscreen()
}
