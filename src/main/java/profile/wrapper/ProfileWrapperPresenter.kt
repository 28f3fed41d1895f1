package profile.wrapper

import javax.inject.Inject

import app.mvp.BasePresenter

/**
 * Forwards each request straight back to its view. With no view attached, every call does nothing.
 */
class ProfileWrapperPresenter @Inject constructor() : BasePresenter<ProfileWrapperView>() {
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
