/*
 * Dagger factory for the nested PricingPrefetchWorker.Factory type, whose constructor takes
 * preferences, dynamic link parameters, the payment delegate and the language manager. The
 * constructor and create only store the providers, and they are resolved only in get. newInstance
 * forwards the values in constructor order.
 */
package pl.lanvovio.dietandtraining.architecture.billing;

import app.dynamiclink.DynamicLinkParams;

import app.locale.LanguageManager;

import network.PreferencesWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PricingPrefetchWorker_Factory_Factory implements Factory<PricingPrefetchWorker.Factory> {
  private final Provider<PreferencesWrapper> preferencesProvider;

  /**
   * Holds a DynamicLinkParams provider; its value is passed as the remoteConfig argument.
   */
  private final Provider<DynamicLinkParams> remoteConfigProvider;

  private final Provider<PaymentDelegate> paymentDelegateProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public PricingPrefetchWorker_Factory_Factory(Provider<PreferencesWrapper> preferencesProvider,
      Provider<DynamicLinkParams> remoteConfigProvider,
      Provider<PaymentDelegate> paymentDelegateProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.paymentDelegateProvider = paymentDelegateProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public PricingPrefetchWorker.Factory get() {
    // Each get constructs a fresh PricingPrefetchWorker.Factory, asking the providers in the order
    // preferences, remote config, payment delegate, language manager.
    return newInstance(preferencesProvider.get(), remoteConfigProvider.get(), paymentDelegateProvider.get(), languageManagerProvider.get());
  }

  public static PricingPrefetchWorker_Factory_Factory create(
      Provider<PreferencesWrapper> preferencesProvider,
      Provider<DynamicLinkParams> remoteConfigProvider,
      Provider<PaymentDelegate> paymentDelegateProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new PricingPrefetchWorker_Factory_Factory(preferencesProvider, remoteConfigProvider, paymentDelegateProvider, languageManagerProvider);
  }

  public static PricingPrefetchWorker.Factory newInstance(PreferencesWrapper preferences,
      DynamicLinkParams remoteConfig, PaymentDelegate paymentDelegate,
      LanguageManager languageManager) {
    return new PricingPrefetchWorker.Factory(preferences, remoteConfig, paymentDelegate, languageManager);
  }
}
