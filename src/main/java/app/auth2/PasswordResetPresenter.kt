/*
 * Sends a password-reset mutation for an email through Apollo as an Rx Observable and holds the
 * result back until at least two seconds have passed. The result is handled on the main thread and
 * routed to the attached view. A response with success code 200 dismisses and reports success, and
 * one with error code 422 dismisses and shows the rejected message. A stream error dismisses and
 * shows the failure message. Each subscription is both returned and added to the injected
 * CompositeDisposable.
 */
package app.auth2

import javax.inject.Inject

import com.apollographql.apollo.rx2.Rx2Apollo
import app.callbacks.ErrorCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import app.generated.ResourceIds
import app.rx.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mvp.BasePresenter
import app.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import pl.lanvovio.dietandtraining.AuthPasswordResetMutation

class PasswordResetPresenter @Inject constructor(
    private val apolloClient: ApolloClient,
    private val compositeDisposable: CompositeDisposable
) : BasePresenter<PasswordResetPresenter.PasswordResetView>() {

    /**
     * The returned Disposable lets the caller cancel this one request; clearing
     * compositeDisposable also cancels it.
     */
    fun requestPasswordReset(email: String): Disposable {
        // The mutation is sent only when the chain below is subscribed, and subscribeOn places
        // that work on the io scheduler.
        val authPasswordResetRequest = Rx2Apollo.from(apolloClient.mutate(AuthPasswordResetMutation(email)))

        // Zipping with the interval holds the response back for at least two seconds
        val disposable = authPasswordResetRequest
            .zipWith(Observable.interval(2000, TimeUnit.MILLISECONDS), ResponseCombiner())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    view?.onDismiss()
                    view?.showError(ResourceIds.passwordResetFailed)
                },
                onComplete = {},
                onNext = { response ->
                    response.data()?.let {
                        // Any null step along this path leaves result null, so neither branch
                        // below runs.
                        val result = it.authPasswordReset()?.result()
                        val success = result?.success()
                        val error = result?.error()

                        // Success is checked first, so a result that carries both a success and an
                        // error is treated as success.
                        when {
                            success != null -> {
                                when (success.code()) {
                                    200 -> {
                                        view?.onDismiss()
                                        view?.onResetSuccess()
                                    }
                                }
                            }
                            error != null -> {
                                when (error.code()) {
                                    422 -> {
                                        view?.onDismiss()
                                        view?.showError(ResourceIds.passwordResetRejected)
                                    }
                                }
                            }
                        }
                    }
                }
            )
        return disposable.addTo(compositeDisposable)
    }

    /**
     * Drops the interval tick and keeps the response, so zip emits once both the response and the
     * first tick exist. For example, a response at 500 ms is delivered at 2000 ms, and one at 3000
     * ms is delivered at 3000 ms.
     */
    private class ResponseCombiner : BiFunction<Response<AuthPasswordResetMutation.Data>, Long, Response<AuthPasswordResetMutation.Data>> {
        override fun apply(t1: Response<AuthPasswordResetMutation.Data>, t2: Long) = t1
    }

    interface PasswordResetView : MvpView, ErrorCallback {
        fun onResetSuccess()

        /**
         * Receives a ResourceIds constant such as passwordResetFailed or passwordResetRejected.
         */
        fun showError(messageRes: Int)
    }
}
