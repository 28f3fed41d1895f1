package app.onboarding4

import javax.inject.Inject

import account.AccountManager
import app.device.RegisterDeviceToken
import app.locale.LanguageManager
import app.onboarding.OnboardingFormStore
import app.onboarding.OnboardingSubmitter
import payment.PurchaseRepository
import app.usecase.LoadUserUseCase
import app.data2.DietApiClient
import com.apollographql.apollo.ApolloClient
import io.reactivex.disposables.CompositeDisposable
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import network.PreferencesWrapper

/**
 * Adds nothing to RegistrationPresenter and passes every dependency through unchanged, in the
 * same order. The arguments are positional, so keep both lists aligned whenever the base
 * constructor changes.
 */
class OnboardingPresenter @Inject constructor(
    accountManager: AccountManager,
    languageManager: LanguageManager,
    userService: DietApiClient,
    productService: PurchaseRepository,
    apolloClient: ApolloClient,
    billingDelegate: BillingDelegate,
    onboardingRepository: OnboardingFormStore,
    onboardingDataService: OnboardingSubmitter,
    compositeDisposable: CompositeDisposable,
    preferences: PreferencesWrapper,
    getLoggedUser: LoadUserUseCase,
    registerDeviceToken: RegisterDeviceToken
) : RegistrationPresenter(
    accountManager,
    languageManager,
    userService,
    productService,
    apolloClient,
    billingDelegate,
    onboardingRepository,
    onboardingDataService,
    compositeDisposable,
    preferences,
    getLoggedUser,
    registerDeviceToken
)
