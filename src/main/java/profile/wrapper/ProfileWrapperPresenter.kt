package profile.wrapper

import app.mvp.BasePresenter

/**
 * Forwards each request to the attached view. Nothing happens while it is detached.
 */
class ProfileWrapperPresenter : BasePresenter<ProfileWrapperView>() {
    fun openArticles(article: String?) {
        view?.openArticles(article)
    }

    fun openSubscreen(subscreen: String) {
        view?.openSubscreen(subscreen)
    }


    fun openDefaultSubscreen() {
        view?.openDefaultSubscreen()
    }

}
