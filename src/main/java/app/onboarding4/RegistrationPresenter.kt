/*
 * Drives the registration step of onboarding: email sign-up goes through the REST `DietApiClient`,
 * while Google, Huawei and Facebook sign-up send GraphQL mutations through Apollo. Every social
 * path that yields a token hands it to `loginWithToken`. From there, and from a successful email
 * response, the same chain runs: store the auth token, load and cache the user, register the
 * device token, then ask `BillingDelegate` whether a subscription purchase must be consumed. A
 * found purchase is posted to `PurchaseRepository` before `onRegistrationSuccess`; otherwise
 * success follows directly. Subscriptions are collected in the injected `CompositeDisposable`, and
 * billing needs an attached view with a non-null `baseActivity`.
 */
package app.onboarding4

import android.content.Context

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo

import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics

import app.onboarding.OnboardingFormStore
import app.onboarding.OnboardingSubmitter

import app.ext.toBundle

import app.auth.extractGoogleRegisterToken
import app.auth.extractHuaweiRegisterToken

import account.AccountManager
import app.analytics2.AnalyticsProvider
import app.api.type.ClientPlatform
import app.device.RegisterDeviceToken
import core.R
import app.locale.LanguageManager
import app.mvp.BasePresenter
import androidx.preference.PreferenceManager
import app.usecase.LoadUserUseCase
import app.data2.DietApiClient
import payment.PurchaseRepository
import network.PreferencesWrapper

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.Response as ApiResponse

import org.json.JSONException
import org.json.JSONObject

import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.FacebookRegisterMutation
import pl.lanvovio.dietandtraining.GoogleRegisterMutation
import pl.lanvovio.dietandtraining.HuaweiRegisterMutation
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseResult
import pl.lanvovio.dietandtraining.core.model.BuyProductResponse
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.data.exceptions.ClientAuthException
import pl.lanvovio.dietandtraining.data.exceptions.RegistrationException
import pl.lanvovio.dietandtraining.ui.onboarding.Gender

/**
 * Abstract so subclasses can override `onRegistrationSuccess`, `initBilling` and `destroyBilling`.
 * As a `BillingDelegate.Listener` it receives every billing callback, but only `onConsumeSuccess`
 * and `onError` act on them.
 */
abstract class RegistrationPresenter(
    private val accountManager: AccountManager,
    private val languageManager: LanguageManager,
    private val userService: DietApiClient,
    private val productService: PurchaseRepository,
    private val apolloClient: ApolloClient,
    private val billingDelegate: BillingDelegate,
    private val onboardingRepository: OnboardingFormStore,
    private val onboardingDataService: OnboardingSubmitter,
    private val compositeDisposable: CompositeDisposable,
    private val preferences: PreferencesWrapper,
    private val getLoggedUser: LoadUserUseCase,
    private val registerDeviceToken: RegisterDeviceToken
) : BasePresenter<OnboardingView>(), BillingDelegate.Listener {
    /**
     * Final step of every successful flow, and also of a failed purchase upload, since
     * `purchaseProduct` calls it on both outcomes. An override that skips `super` leaves the
     * registration flags unsaved and the view on the current step.
     */
    protected open fun onRegistrationSuccess() {
        val currentView = view
        currentView?.hideLoading()
        saveRegistrationState()
    }

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {}

    override fun onPurchaseFailed() {}

    /**
     * A consumed purchase takes the same backend route as a `PurchaseResult` carrying a purchase
     * in the sign-up chains.
     */
    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {
        purchaseProduct(purchaseModel)
    }

    override fun onConsumeFailed() {}
    override fun onInAppPurchasesFetched() {}
    override fun onSubscriptionsPurchasesFetched() {}
    override fun onError(errorMessage: String) {
        val currentView = view
        currentView?.showError(errorMessage)
    }

    open fun initBilling() {
        // Needs an attached view whose `baseActivity` is non-null; otherwise `!!` throws a
        // `NullPointerException`. The presenter registers itself as the listener.
        billingDelegate.init(view?.baseActivity!!, this)
    }

    open fun destroyBilling() {
        // Must get the same activity and listener as `initBilling`, and has the same non-null
        // precondition.
        billingDelegate.destroy(view?.baseActivity!!, this)
    }

    /**
     * Returns the constructor's disposable container, so `purchaseProduct` adding through this
     * property and the other methods adding through the field fill one container.
     */
    val compositeDisposables: CompositeDisposable
        get() = compositeDisposable

    fun updateGender() {
        view?.setGender(gender)
    }

    val gender: Gender
        get() = onboardingRepository.getForm(Gender::class.java) as Gender

    /**
     * The mutation runs on the IO scheduler and delivers on the main thread, and `doOnSubscribe`
     * shows loading before the request leaves. `loginWithToken` starts only when both the response
     * data and the extracted token are non-null.
     */
    private fun registerGoogle(token: String) {
        val observable = Rx2Apollo.from(
            apolloClient.mutate(GoogleRegisterMutation(token))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable -> showGoogleProgress(disposable) }
        observable.subscribeBy(
            { e: Throwable ->
                val onboardingView = view
                onboardingView?.onSuccess()
                val loadingView = view
                loadingView?.hideLoading()
                handleError3(e)
            },
            { view?.onSuccess() },
            { response: Response<GoogleRegisterMutation.Data>? ->
                if (response != null) {
                    try {
                        val success = response.data
                        if (success != null) {
                            // Token extraction runs inside the `try`, so a `ClientAuthException`
                            // thrown here becomes the authentication-error step rather than
                            // reaching `onError`.
                            val token = success.extractGoogleRegisterToken()
                            if (token != null) {
                                loginWithToken(token, "Google")
                            }
                        }
                    } catch (e: ClientAuthException) {
                        view?.showStep(R.string.registration_auth_error)
                    }
                }
            }).addTo(compositeDisposable)
    }

    /**
     * Same flow as `registerGoogle`, except that the payload is read through the `data()` accessor
     * and the token through the Huawei extractor.
     */
    private fun registerHuawei(token: String) {
        val observable = Rx2Apollo.from(
            apolloClient.mutate(HuaweiRegisterMutation(token))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable -> showHuaweiProgress(disposable) }
        observable.subscribeBy(
            { e: Throwable ->
                val onboardingView = view
                onboardingView?.onSuccess()
                val loadingView = view
                loadingView?.hideLoading()
                handleError3(e)
            },
            { view?.onSuccess() },
            { response: Response<HuaweiRegisterMutation.Data>? ->
                if (response != null) {
                    try {
                        val success = response.data()
                        if (success != null) {
                            val token = success.extractHuaweiRegisterToken()
                            if (token != null) {
                                loginWithToken(token, "Huawei")
                            }
                        }
                    } catch (e: ClientAuthException) {
                        view?.showStep(R.string.registration_auth_error)
                    }
                }
            }).addTo(compositeDisposable)
    }

    fun registerWithToken(token: String) {
        // Compares this build's flavor with the Huawei flavor
        if ("google" == "huawei") {
            registerHuawei(token)
        } else {
            registerGoogle(token)
        }
    }

    /**
     * Sends `ClientPlatform.MOBILE` with the token. The returned `Disposable` is also added to the
     * shared container, so the caller may cancel early or leave cleanup to the presenter.
     */
    fun registerFacebook(token: String): Disposable {
        val observable = Rx2Apollo.from(
            apolloClient.mutate(
                FacebookRegisterMutation(token, Input.fromNullable(ClientPlatform.MOBILE))
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable -> showFacebookProgress(disposable) }
        return observable.subscribeBy(
            { error: Throwable ->
                val onboardingView = view
                onboardingView?.onFailure()
                val loadingView = view
                loadingView?.hideLoading()
                handleError3(error)
            },
            { view?.onFailure() },
            { response: Response<FacebookRegisterMutation.Data> ->
                val success = response.data
                // The payload is checked level by level (`register`, then `result`), because a
                // result carries either a success with a token or an error with a code.
                if (success != null && success.register() != null) {
                    val result: FacebookRegisterMutation.Result? = success.register()!!.result()
                    if (result != null) {
                        if (result.success() != null) {
                            val token: String? = result.success()!!.token()
                            if (token != null) {
                                loginWithToken(token, "Facebook")
                            }
                        } else if (result.error() != null) {
                            val code: Int? = result.error()!!.code()
                            // Codes 400 and 401 both show the authentication-error step; a null or
                            // any other code leaves the view as it is.
                            if (code != null && code == 400) {
                                val onboardingView = view
                                onboardingView?.showStep(R.string.registration_auth_error)
                            } else if (code != null && code == 401) {
                                val onboardingView = view
                                onboardingView?.showStep(R.string.registration_auth_error)
                            }
                        }
                    }
                }
            }).addTo(compositeDisposable)
    }

    private fun showFacebookProgress(disposable: Disposable) {
        view?.showLoading()
    }

    private fun showGoogleProgress(disposable: Disposable) {
        view?.showLoading()
    }

    private fun showHuaweiProgress(disposable: Disposable) {
        view?.showLoading()
    }

    /**
     * Writes to the default `SharedPreferences` file rather than through `PreferencesWrapper`.
     * `apply()` commits asynchronously, so a read in the same instant may still see the old value.
     */
    private fun setUserRegistered(applicationContext: Context) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            .putBoolean("pref-user-registered", true).apply()
    }

    override fun attachView(view: OnboardingView) {
        super.attachView(view)
        // The event is logged on every `attachView` call, so attaching a view twice logs it twice.
        logEvent(RegisterEvent)
    }

    private fun sendRegistrationEvents(purchaseModel: PurchaseModel) {
        var purchaseModel = purchaseModel
        // A purchase held locally by the billing delegate replaces the argument, so the currency
        // and price reported come from that stored purchase.
        if (billingDelegate.isPurchaseExistsLocal()) {
            purchaseModel = billingDelegate.purchase!!
        }
        val signUpEvent = SignUpEvent
        analyticManager.logEventToProvider(
            AnalyticsProvider.STORE,
            signUpEvent.screen, signUpEvent.params.apply { putString(FirebaseAnalytics.Param.METHOD, "Email") }
        )
        analyticManager.logEventToProvider(
            AnalyticsProvider.FACEBOOK,
            signUpEvent.screen, signUpEvent.params.apply {
                putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Email")
                if (purchaseModel.currency != null) putString(
                    AppEventsConstants.EVENT_PARAM_CURRENCY,
                    purchaseModel.currency
                )
                if (purchaseModel.price != null) putDouble(
                    "_valueToSum",
                    purchaseModel.price!!.toDouble()
                )
            }
        )
        // The SKU is read from the delegate's current purchase and may be null. A missing
        // analytics id is sent as the text "null", not as an absent value.
        analyticManager.logEventToProvider(
            AnalyticsProvider.APPSFLYER,
            signUpEvent.screen, mapOf(
                "af_registration_method" to "Email",
                "af_param_1" to languageManager.language.lang,
                "af_param_2" to billingDelegate.purchase?.sku,
                "af_customer_user_id" to preferences.getString("pref-user-analytics-id", "null")
            ).toBundle()
        )
    }

    /**
     * The flags and the removal of the stored notification state happen before `showNextStep`, so
     * the next screen already sees the user marked as registered.
     */
    private fun saveRegistrationState() {
        preferences.putBoolean("pref_reminders_new_user_flag", true)
        val context = BaseApplication.getInstance().applicationContext
        setUserRegistered(context)
        preferences.remove("pref_last_notifications_state")
        val onboardingView = view
        onboardingView?.showNextStep()
    }

    /**
     * Steps run in order: show loading, store the token, load the user and cache it as
     * `currentUser`, register the device, query billing. An error at any step skips the rest and
     * lands in the error handler below.
     */
    fun loginWithToken(token: String, method: String): Disposable {
        val loginObservable = Observable.just(token)
            .doOnSubscribe { disposable: Disposable -> showLoginProgress(disposable) }
            .doOnNext { accountManager.setToken(token) }
            .flatMap { fetchUserAfterLogin(it) }
            .flatMap { registerDeviceAfterLogin(it) }
            .flatMap { consumeSubscriptionAfterDevice(it) }
        return loginObservable.subscribeBy(
            { throwable: Throwable ->
                val currentView = view
                currentView?.hideLoading()
                val mvpView = view
                // The known-error check and the null-token message check are independent, so a
                // throwable matching both shows both messages. A throwable matching neither only
                // hides the loading indicator.
                if (errorCodeHelper.isKnownError(throwable)) {
                    mvpView?.showErrorRes(R.string.registration_known_error)
                }
                if (throwable.message != null && throwable.message.toString().contains(
                        "Cannot set null extensions.token"
                    )
                ) {
                    mvpView?.showErrorRes(R.string.registration_token_error)
                }
            },
            {
                // complete
                onboardingDataService.saveFromRepository()
            },
            { purchaseResult: PurchaseResult ->
                // success
                if (purchaseResult.exists()) {
                    // After the purchase upload, `onRegistrationSuccess` runs whether the upload
                    // succeeds or fails.
                    purchaseProduct(purchaseResult.purchase!!)
                } else {
                    onRegistrationSuccess()
                }
            }).addTo(compositeDisposable)
    }

    /**
     * `checkAuthResponse` throws `RegistrationException` on a non-2xx response, which ends the
     * chain before the user is loaded. `isFemale` may be null and is passed to the API unchanged.
     */
    fun registerWithEmail(
        email: String, password: String,
        name: String, isFemale: Boolean?
    ): Disposable {
        val observable = userService
            .register(email, password, name, isFemale).toObservable()
            .doOnSubscribe { disposable: Disposable -> showEmailProgress(disposable) }
            .doOnNext { response: ApiResponse<AuthTokenResponseWrapper> ->
                checkAuthResponse(
                    response
                )
            }
            .flatMap { fetchUserAfterRegister(it) }
            .flatMap { registerDeviceAfterRegister(it) }
            .flatMap { consumeSubscriptionAfterRegister(it) }
        return observable.subscribeBy(
            { throwable: Throwable ->
                val currentView = view
                currentView?.hideLoading()
                // Unlike the login handler, these branches are exclusive, and the first match
                // wins.
                if (errorCodeHelper.isKnownError(throwable)) {
                    view?.showStep(R.string.registration_known_error)
                } else if (throwable.message != null && throwable.message.toString().contains(
                        "Cannot set null extensions.token"
                    )
                ) {
                    view?.showStep(R.string.registration_token_error)
                } else {
                    val mvpView = view
                    if (mvpView != null) {
                        try {
                            // The exception message is parsed as a JSON error body: a message of
                            // {"message":"Email taken"} shows "Email taken". A null message
                            // becomes an empty string, which, like plain text or a missing key,
                            // raises `JSONException` and shows nothing.
                            val error = JSONObject(throwable.message ?: "").getString("message")
                            mvpView.showError(error)
                        } catch (ex: JSONException) {
                            // The message is not a JSON error body
                        }
                    }
                }
            },
            {
                // complete
                onboardingDataService.saveFromRepository()
            },
            { purchaseResult: PurchaseResult ->
                // success
                if (purchaseResult.exists()) {
                    purchaseProduct(purchaseResult.purchase!!)
                } else {
                    onRegistrationSuccess()
                }
            }).addTo(compositeDisposable)
    }

    /**
     * On the backend response, analytics and cleanup run first, then the user is reloaded. Both
     * error and success end in `onRegistrationSuccess`, so a failed upload does not block
     * onboarding.
     */
    private fun purchaseProduct(purchaseModel: PurchaseModel) {
        val purchaseProduct = productService.purchase(purchaseModel)
            .doOnNext { response: BuyProductResponse ->
                onProductPurchased(
                    purchaseModel,
                    response
                )
            }
            .flatMap { this.fetchUserAfterPurchase(it) }
        purchaseProduct.subscribeBy(
            onError = { onRegistrationSuccess() },
            onNext = { onRegistrationSuccess() }
        ).addTo(compositeDisposables)
    }

    /**
     * Replaces the cached `currentUser` with a freshly loaded user once the backend has answered
     * the purchase.
     */
    private fun fetchUserAfterPurchase(buyProductResponse: BuyProductResponse): ObservableSource<User> {
        return getLoggedUser.invoke(Unit).toObservable().doOnNext { user: User ->
            saveUserAfterPurchase(user)
        }
    }

    private fun saveUserAfterPurchase(user: User) {
        accountManager.currentUser = user
    }

    /**
     * A successful response stores the body's auth token, which is null if the body is absent.
     * Otherwise the error body is read as text and becomes the exception message;
     * `registerWithEmail`'s handler later tries to parse that message as JSON.
     */
    private fun checkAuthResponse(response: ApiResponse<AuthTokenResponseWrapper>) {
        if (response.isSuccessful) {
            val wrapper = response.body()
            accountManager.setToken(wrapper?.authToken)
        } else {
            var msg = ""
            if (response.errorBody() != null) {
                msg = response.errorBody()!!.string() ?: ""
            }
            throw RegistrationException(msg)
        }
    }

    /**
     * The order matters: the events read `billingDelegate.purchase`, and the user id reads the
     * `currentUser` cached earlier in the chain. Clearing purchases first would drop the local
     * purchase and SKU from the events.
     */
    private fun onProductPurchased(purchaseModel: PurchaseModel, response: BuyProductResponse) {
        sendRegistrationEvents(purchaseModel)
        analyticManager.setUserId(
            accountManager.currentUser.id
        )
        billingDelegate.clearPurchases()
    }

    private fun showEmailProgress(disposable: Disposable) {
        view?.showLoading()
    }

    private fun fetchUserAfterRegister(response: ApiResponse<AuthTokenResponseWrapper>): ObservableSource<User> {
        return getLoggedUser.invoke(Unit).toObservable().doOnNext {
            saveUserAfterRegister(it)
        }
    }

    private fun saveUserAfterRegister(user: User) {
        accountManager.currentUser = user
    }

    private fun registerDeviceAfterRegister(user: User): ObservableSource<DeviceAddResponseWrapper> {
        // Invoked with null. If the returned object is not an `ObservableSource`, the cast throws
        // and the chain ends in the error handler.
        return registerDeviceToken(null) as ObservableSource<DeviceAddResponseWrapper>
    }

    private fun consumeSubscriptionAfterRegister(response: DeviceAddResponseWrapper): ObservableSource<PurchaseResult> {
        // The emitted `PurchaseResult` decides the route: `exists()` sends its purchase to
        // `purchaseProduct`; otherwise registration completes directly.
        return billingDelegate.shouldConsumeSubscriptionPurchase()
    }

    private fun showLoginProgress(disposable: Disposable) {
        view?.showLoading()
    }

    /**
     * Runs after `doOnNext` has stored the token, so the user request is made with the new
     * credentials.
     */
    private fun fetchUserAfterLogin(token: String): ObservableSource<User> {
        return getLoggedUser.invoke(Unit).toObservable().doOnNext {
            saveUserAfterLogin(it)
        }
    }

    private fun saveUserAfterLogin(user: User) {
        accountManager.currentUser = user
    }

    private fun registerDeviceAfterLogin(user: User): ObservableSource<DeviceAddResponseWrapper> {
        return registerDeviceToken(null) as ObservableSource<DeviceAddResponseWrapper>
    }

    private fun consumeSubscriptionAfterDevice(response: DeviceAddResponseWrapper): ObservableSource<PurchaseResult> {
        // Identical to `consumeSubscriptionAfterRegister`; both sign-up chains end with the same
        // billing query.
        return billingDelegate.shouldConsumeSubscriptionPurchase()
    }
}
