package pl.lanvovio.dietandtraining.architecture.billing;

import app.dynamiclink.DynamicLinkParams;

import app.locale.LanguageManager;

import network.PreferencesWrapper;

import qh.a_2;

import xf.c_2;

/**
 * Produces the nested PricingPrefetchWorker.Factory, not the worker itself. Every get() call
 * returns a new Factory.
 */
public final class PricingPrefetchWorker_Factory_Factory implements c_2<PricingPrefetchWorker.Factory> {
  private final a_2<PreferencesWrapper> preferencesProvider;

  private final a_2<DynamicLinkParams> remoteConfigProvider;

  private final a_2<PaymentDelegate> paymentDelegateProvider;

  private final a_2<LanguageManager> languageManagerProvider;

  public PricingPrefetchWorker_Factory_Factory(a_2<PreferencesWrapper> preferencesProvider,
      a_2<DynamicLinkParams> remoteConfigProvider,
      a_2<PaymentDelegate> paymentDelegateProvider,
      a_2<LanguageManager> languageManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.paymentDelegateProvider = paymentDelegateProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public PricingPrefetchWorker.Factory get() {
    // Providers are read in parameter order. The four types are all different, so a reordering
    // fails to compile.
    return newInstance(preferencesProvider.get(), remoteConfigProvider.get(), paymentDelegateProvider.get(), languageManagerProvider.get());
  }

  public static PricingPrefetchWorker_Factory_Factory create(
      a_2<PreferencesWrapper> preferencesProvider,
      a_2<DynamicLinkParams> remoteConfigProvider,
      a_2<PaymentDelegate> paymentDelegateProvider,
      a_2<LanguageManager> languageManagerProvider) {
    return new PricingPrefetchWorker_Factory_Factory(preferencesProvider, remoteConfigProvider, paymentDelegateProvider, languageManagerProvider);
  }

  /**
   * Takes resolved dependencies, so a Factory can be built without providers.
   */
  public static PricingPrefetchWorker.Factory newInstance(PreferencesWrapper preferences,
      DynamicLinkParams remoteConfig, PaymentDelegate paymentDelegate,
      LanguageManager languageManager) {
    return new PricingPrefetchWorker.Factory(preferences, remoteConfig, paymentDelegate, languageManager);
  }
}
