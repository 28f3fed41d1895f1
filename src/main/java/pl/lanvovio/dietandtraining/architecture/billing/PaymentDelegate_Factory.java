/*
 * Dagger factory that assembles a PaymentDelegate from nine injected dependencies, including the
 * Apollo client, the billing delegate, the purchase repository, the account manager, preferences,
 * the language manager and the user loader. The constructor and create only store the providers,
 * and nothing is resolved until get. get calls each provider once, in field order, and passes the
 * results to newInstance. newInstance can also build the delegate directly from ready values,
 * using the argument order that the PaymentDelegate constructor expects.
 */
package pl.lanvovio.dietandtraining.architecture.billing;

import account.AccountManager;

import com.apollographql.apollo.ApolloClient;

import listeners.SessionListener;

import app.locale.LanguageManager;

import payment.PurchaseRepository;

import network.PreferencesWrapper;

import javax.inject.Provider;

import app.usecase.LoadUserUseCase;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

public final class PaymentDelegate_Factory implements Factory<PaymentDelegate> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BillingDelegate> billingDelegateProvider;

  /**
   * Typed as SessionListener; newInstance passes its value as the third constructor argument,
   * crashReporter.
   */
  private final Provider<SessionListener> crashReporterProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Supplies the PurchaseRepository that is passed as the productService argument.
   */
  private final Provider<PurchaseRepository> productServiceProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PreferencesWrapper> preferencesProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Supplies the LoadUserUseCase that fills the last constructor argument, getLoggedUser.
   */
  private final Provider<LoadUserUseCase> getLoggedUserProvider;

  public PaymentDelegate_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BillingDelegate> billingDelegateProvider,
      Provider<SessionListener> crashReporterProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PurchaseRepository> productServiceProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferencesWrapper> preferencesProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<LoadUserUseCase> getLoggedUserProvider) {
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
    // Each get resolves all nine providers again, so whether the new delegate shares instances
    // with other objects depends on how those providers are scoped, not on this factory. A
    // provider that throws stops construction before newInstance runs.
    return newInstance(apolloClientProvider.get(), billingDelegateProvider.get(), crashReporterProvider.get(), compositeDisposableProvider.get(), productServiceProvider.get(), accountManagerProvider.get(), preferencesProvider.get(), languageManagerProvider.get(), getLoggedUserProvider.get());
  }

  public static PaymentDelegate_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<BillingDelegate> billingDelegateProvider,
      Provider<SessionListener> crashReporterProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PurchaseRepository> productServiceProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferencesWrapper> preferencesProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<LoadUserUseCase> getLoggedUserProvider) {
    return new PaymentDelegate_Factory(apolloClientProvider, billingDelegateProvider, crashReporterProvider, compositeDisposableProvider, productServiceProvider, accountManagerProvider, preferencesProvider, languageManagerProvider, getLoggedUserProvider);
  }

  public static PaymentDelegate newInstance(ApolloClient apolloClient,
      BillingDelegate billingDelegate, SessionListener crashReporter,
      CompositeDisposable compositeDisposable, PurchaseRepository productService,
      AccountManager accountManager, PreferencesWrapper preferences,
      LanguageManager languageManager, LoadUserUseCase getLoggedUser) {
    // Nothing is checked here; the arguments go straight to the PaymentDelegate constructor in the
    // order received.
    return new PaymentDelegate(apolloClient, billingDelegate, crashReporter, compositeDisposable, productService, accountManager, preferences, languageManager, getLoggedUser);
  }
}
