package app.analytics

import account.AccountManager
import app.mvp.BasePresenter
import app.mvp.MvpView
import app.usecase.GetUserAccessUseCase
import app.usecase.LoadUserUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the signed-in user before the trainings screens navigate: until then a navigation waits
 * as the pending action. A loaded user is then ready or denied (isUserValid), a failed load counts
 * as missing.
 */
abstract class ProgramPresenter(
    protected val accountManager: AccountManager,
    private val getLoggedUser: LoadUserUseCase,
    private val verifyUserAccess: GetUserAccessUseCase
) : BasePresenter<MvpView>() {

    var isLoaded: Boolean = false
        private set

    private var pendingAction: (() -> Unit)? = null

    /** The attached view as [T], or null when none is attached or it is another kind. */
    inline fun <reified T> view(): T? = view as? T

    /** Runs [action] once the user is loaded; a later call replaces an earlier pending action. */
    fun setPendingAction(action: () -> Unit) {
        pendingAction = action
    }

    protected fun hasTrainingAccess(): Boolean = verifyUserAccess().hasTrainingAccess

    abstract fun isUserValid(): Boolean

    abstract fun onUserReady()

    abstract fun onUserMissing()

    abstract fun onAccessDenied()

    fun start() {
        getLoggedUser(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isUserValid()) onLoaded(::onUserReady, runPending = true)
                else onLoaded(::onAccessDenied, runPending = false)
            }, {
                onLoaded(::onUserMissing, runPending = true)
            })
            .addDisposable()
    }

    private fun onLoaded(next: () -> Unit, runPending: Boolean) {
        isLoaded = true
        next()
        val action = pendingAction
        pendingAction = null
        if (runPending) action?.invoke()
    }
}
