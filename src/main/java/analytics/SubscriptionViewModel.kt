/*
 * Injectable view model that adds nothing of its own. It takes nine dependencies through its
 * constructor and hands each one to AuthPresenter in the same order, so all of its behaviour is
 * inherited.
 */
package analytics

import javax.inject.Inject

import account.AccountManager
import app.auth.AuthService
import app.device.RegisterDeviceToken
import app.usecase.LoadUserUseCase
import com.apollographql.apollo.ApolloClient
import io.reactivex.disposables.CompositeDisposable
import payment.PurchaseRepository
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import network.PreferencesWrapper

/**
 * The values are passed positionally, so their order must match AuthPresenter's parameter order.
 */
class SubscriptionViewModel @Inject constructor(
    authenticationService: AuthService,
    accountManager: AccountManager,
    productService: PurchaseRepository,
    apolloClient: ApolloClient,
    billingDelegate: BillingDelegate,
    compositeDisposable: CompositeDisposable,
    preferences: PreferencesWrapper,
    getLoggedUser: LoadUserUseCase,
    registerDeviceToken: RegisterDeviceToken
) : AuthPresenter(
    authenticationService,
    accountManager,
    productService,
    apolloClient,
    billingDelegate,
    compositeDisposable,
    preferences,
    getLoggedUser,
    registerDeviceToken
)
