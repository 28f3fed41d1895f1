/*
 * Base for presenters holding one attached view, collecting Rx subscriptions and routing errors
 * and analytics through injected helpers. detachView disposes every collected Disposable and
 * clears the view, but only for the instance now attached.
 */
package app.mvp

import android.os.Bundle

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.errors.NetworkErrorMapper

import io.reactivex.disposables.Disposable

import logging.Logger

import pl.lanvovio.dietandtraining.BaseApplication

import javax.inject.Inject

/**
 * Base application presenter
 *
 */
abstract class BasePresenter<V : MvpView> : Presenter<V> {

    /**
     * Must be set before handleError3 runs, or access throws UninitializedPropertyAccessException.
     * Dagger sets it, with analyticManager, on every presenter it constructs.
     */
    @Inject
    lateinit var errorCodeHelper: NetworkErrorMapper
    var view: V? = null
    val disposables: ArrayList<Disposable> = ArrayList()
    @Inject
    lateinit var analyticManager: AnalyticsTracker
    override fun detachView(view: V) {
        // A detach from a view that was already replaced is ignored, so it cannot dispose the
        // newer view's subscriptions.
        if (this.view === view) {
            disposables.forEach { it.dispose() }
            this.view = null
        }
    }

    override fun attachView(view: V) {
        this.view = view
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    @JvmName("addDisposableTo")
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Checks run in order: unauthorized, then unknown host, else progress is hidden and the mapped
     * error resource shown; view calls are skipped without a view.
     */
    protected fun handleError3(throwable: Throwable) {
        Logger.logError(throwable, "An error has occurred")
        when {
            errorCodeHelper.isUnauthorized(throwable) -> {
                BaseApplication.trackVersionChange()
            }
            errorCodeHelper.isUnknownHost(throwable) -> {
                view?.clearError()
            }
            else -> {
                view?.hideProgress()
                view?.showErrorResId(errorCodeHelper.toErrorCode(throwable))
            }
        }
    }

    /**
     * Nothing is logged without an attached view, since the view supplies the activity.
     */
    protected fun logEvent(event: AnalyticsEvent, bundle: Bundle = event.params) {
        view?.let { analyticManager.logEvent2(it.baseActivity, event, bundle) }
    }
}
