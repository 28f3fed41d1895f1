package analytics

import account.AccountManager
import app.api.type.ClientPlatform
import app.auth.AuthService
import app.auth.extractGoogleAuthToken
import app.device.RegisterDeviceToken
import app.mvp.BasePresenter
import app.usecase.LoadUserUseCase
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.PreferencesWrapper
import payment.PurchaseRepository
import pl.lanvovio.dietandtraining.FacebookAuthMutation
import pl.lanvovio.dietandtraining.GoogleAuthMutation
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseResult
import pl.lanvovio.dietandtraining.data.exceptions.ClientAuthException
import res.R

/**
 * Signs an existing account in: with e-mail and password (REST get-auth-token) or with a Google or
 * Facebook token (GraphQL auth mutations). Every path stores the token, loads the user, registers
 * the device for push, passes a pending Play subscription to the backend and then opens the main
 * screen.
 */
open class AuthPresenter(
    private val authenticationService: AuthService,
    private val accountManager: AccountManager,
    private val productService: PurchaseRepository,
    private val apolloClient: ApolloClient,
    private val billingDelegate: BillingDelegate,
    val compositeDisposable: CompositeDisposable,
    private val preferences: PreferencesWrapper,
    private val getLoggedUser: LoadUserUseCase,
    private val registerDeviceToken: RegisterDeviceToken
) : BasePresenter<LoginView>() {

    fun onCreate() {
        logEvent(LoginScreenEvent)
    }

    fun onDestroy() {
        compositeDisposable.clear()
    }

    fun signIn(email: String, password: String) {
        authenticationService.authenticate(email, password)
            .doOnSubscribe { view?.showLoading() }
            .map { it.authToken ?: throw ClientAuthException() }
            .flatMap { loginWithToken(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ::onSignInError, onNext = ::onLoggedIn)
            .addTo(compositeDisposable)
    }

    fun signInWithGoogle(token: String) {
        Rx2Apollo.from(apolloClient.mutate(GoogleAuthMutation(token)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading() }
            .map { it.data?.extractGoogleAuthToken() ?: throw ClientAuthException() }
            .flatMap { loginWithToken(it) }
            .observeOn(AndroidSchedulers.mainThread())
            // The Google account is signed out again once the app has its own token.
            .doFinally { view?.onSuccess() }
            .subscribeBy(onError = ::onSignInError, onNext = ::onLoggedIn)
            .addTo(compositeDisposable)
    }

    fun signInWithFacebook(token: String) {
        Rx2Apollo.from(apolloClient.mutate(FacebookAuthMutation(token, Input.fromNullable(ClientPlatform.MOBILE))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showLoading() }
            .map { it.data?.response()?.result()?.success()?.token() ?: throw ClientAuthException() }
            .flatMap { loginWithToken(it) }
            .observeOn(AndroidSchedulers.mainThread())
            // The Facebook session is closed again once the app has its own token.
            .doFinally { view?.onFailure() }
            .subscribeBy(onError = ::onSignInError, onNext = ::onLoggedIn)
            .addTo(compositeDisposable)
    }

    /** Stores the token, then loads the user, registers the device and checks for a subscription. */
    private fun loginWithToken(token: String): Observable<PurchaseResult> {
        accountManager.setToken(token)
        return getLoggedUser(Unit).toObservable()
            .flatMap { registerDeviceToken(null) }
            .flatMap { billingDelegate.shouldConsumeSubscriptionPurchase() }
    }

    private fun onLoggedIn(purchaseResult: PurchaseResult) {
        logEvent(SignInCompletedEvent)
        val purchase = purchaseResult.purchase
        if (purchaseResult.exists() && purchase != null) {
            purchaseProduct(purchase)
        } else {
            onSignInCompleted()
        }
    }

    /** The purchase is sent to the backend; the user is reloaded, and sign-in ends either way. */
    private fun purchaseProduct(purchaseModel: PurchaseModel) {
        productService.purchase(purchaseModel)
            .doOnNext { billingDelegate.clearPurchases() }
            .flatMap { getLoggedUser(Unit).toObservable() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { onSignInCompleted() }, onNext = { onSignInCompleted() })
            .addTo(compositeDisposable)
    }

    private fun onSignInCompleted() {
        view?.hideLoading()
        view?.onSignInSuccess()
        view?.startMainActivity()
    }

    /** A rejected sign-in (wrong password, unknown account) shows the sign-in error. */
    private fun onSignInError(error: Throwable) {
        accountManager.setToken(null)
        view?.hideLoading()
        view?.onSignInFailure()
        val message = when {
            error is ClientAuthException -> R.string.error_sign_in_failed
            errorCodeHelper.isKnownError(error) || errorCodeHelper.isUnauthorized(error) -> R.string.error_sign_in_failed
            else -> errorCodeHelper.toErrorCode(error)
        }
        view?.showErrorMessage(message)
    }
}
