package app.onboarding4

import account.AccountManager
import app.device.RegisterDeviceToken
import app.locale.LanguageManager
import app.onboarding.OnboardingDataService
import app.onboarding.OnboardingRepository
import app.product.ProductService
import app.usecase.GetLoggedUser
import app.user.UserService
import com.apollographql.apollo.ApolloClient
import io.reactivex.disposables.CompositeDisposable
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.core.AppPreferences

/**
 * Adds nothing to BaseOnboardingPresenter and passes every dependency through unchanged, in the
 * same order. The arguments are positional, so keep both lists aligned whenever the base
 * constructor changes.
 */
class OnboardingPresenter(
    accountManager: AccountManager,
    languageManager: LanguageManager,
    userService: UserService,
    productService: ProductService,
    apolloClient: ApolloClient,
    billingDelegate: BillingDelegate,
    onboardingRepository: OnboardingRepository,
    onboardingDataService: OnboardingDataService,
    compositeDisposable: CompositeDisposable,
    preferences: AppPreferences,
    getLoggedUser: GetLoggedUser,
    registerDeviceToken: RegisterDeviceToken
) : BaseOnboardingPresenter(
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
