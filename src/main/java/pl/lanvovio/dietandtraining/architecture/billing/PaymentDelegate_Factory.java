package pl.lanvovio.dietandtraining.architecture.billing;

import account.AccountManager;

import app.logging.b_2;

import listeners.SessionListener;

import app.locale.LanguageManager;

import payment.PurchaseRepository;

import network.PreferencesWrapper;

import qh.a_2;

import app.usecase.LoadUserUseCase;

import xf.c_2;

/**
 * Builds PaymentDelegate from nine providers. Nothing is cached here, so every get() creates a new
 * delegate and calls get() on every provider.
 */
public final class PaymentDelegate_Factory implements c_2<PaymentDelegate> {
  private final a_2<b_2> apolloClientProvider;

  private final a_2<BillingDelegate> billingDelegateProvider;

  private final a_2<SessionListener> crashReporterProvider;

  private final a_2<ng.a_2> compositeDisposableProvider;

  private final a_2<PurchaseRepository> productServiceProvider;

  private final a_2<AccountManager> accountManagerProvider;

  private final a_2<PreferencesWrapper> preferencesProvider;

  private final a_2<LanguageManager> languageManagerProvider;

  private final a_2<LoadUserUseCase> getLoggedUserProvider;

  public PaymentDelegate_Factory(a_2<b_2> apolloClientProvider,
      a_2<BillingDelegate> billingDelegateProvider,
      a_2<SessionListener> crashReporterProvider,
      a_2<ng.a_2> compositeDisposableProvider,
      a_2<PurchaseRepository> productServiceProvider,
      a_2<AccountManager> accountManagerProvider,
      a_2<PreferencesWrapper> preferencesProvider,
      a_2<LanguageManager> languageManagerProvider,
      a_2<LoadUserUseCase> getLoggedUserProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.billingDelegateProvider = billingDelegateProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.productServiceProvider = productServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.getLoggedUserProvider = getLoggedUserProvider;
  }

  @Override
  public PaymentDelegate get() {
    // All nine dependency types are distinct, so a misordered argument fails to compile rather
    // than silently wiring the wrong dependency.
    return newInstance(apolloClientProvider.get(), billingDelegateProvider.get(), crashReporterProvider.get(), compositeDisposableProvider.get(), productServiceProvider.get(), accountManagerProvider.get(), preferencesProvider.get(), languageManagerProvider.get(), getLoggedUserProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static PaymentDelegate_Factory create(a_2<b_2> apolloClientProvider,
      a_2<BillingDelegate> billingDelegateProvider,
      a_2<SessionListener> crashReporterProvider,
      a_2<ng.a_2> compositeDisposableProvider,
      a_2<PurchaseRepository> productServiceProvider,
      a_2<AccountManager> accountManagerProvider,
      a_2<PreferencesWrapper> preferencesProvider,
      a_2<LanguageManager> languageManagerProvider,
      a_2<LoadUserUseCase> getLoggedUserProvider) {
    return new PaymentDelegate_Factory(apolloClientProvider, billingDelegateProvider, crashReporterProvider, compositeDisposableProvider, productServiceProvider, accountManagerProvider, preferencesProvider, languageManagerProvider, getLoggedUserProvider);
  }

  /**
   * Takes already-resolved values, so a PaymentDelegate can be built without any providers. The
   * arguments go to the constructor in the same order.
   */
  public static PaymentDelegate newInstance(b_2 apolloClient,
      BillingDelegate billingDelegate, SessionListener crashReporter,
      ng.a_2 compositeDisposable, PurchaseRepository productService,
      AccountManager accountManager, PreferencesWrapper preferences,
      LanguageManager languageManager, LoadUserUseCase getLoggedUser) {
    return new PaymentDelegate(apolloClient, billingDelegate, crashReporter, compositeDisposable, productService, accountManager, preferences, languageManager, getLoggedUser);
  }
}
