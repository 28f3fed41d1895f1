/*
 * Builds PricingPresenter instances from six dependencies that are handed in once and kept as
 * fields. Unlike the provider-based factories, get() looks nothing up, so every presenter from one
 * factory shares the same six objects. The static create() builds a presenter without needing a
 * factory instance.
 */
package app.pagebinding;

import account.AccountManager;
import app.analytics2.PurchaseAnalytics;
import app.dynamiclink.DynamicLinkParams;
import dagger.internal.Factory;
import listeners.SessionListener;
import network.PreferencesWrapper;
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate;

public final class PaymentStateFactory implements Factory<PricingPresenter> {
    /**
     * Held directly rather than through a Provider, so every get() call reuses this same instance.
     */
    private final PaymentDelegate paymentDelegate;
    private final PreferencesWrapper wrapper;
    private final SessionListener purchaseController;
    private final AccountManager syncService;
    private final DynamicLinkParams dynamicLinkParams;
    private final PurchaseAnalytics purchaseAnalytics;

    public PaymentStateFactory(PaymentDelegate paymentDelegate, PreferencesWrapper wrapper, SessionListener purchaseController, AccountManager syncService, DynamicLinkParams dynamicLinkParams, PurchaseAnalytics purchaseAnalytics) {
        this.paymentDelegate = paymentDelegate;
        this.wrapper = wrapper;
        this.purchaseController = purchaseController;
        this.syncService = syncService;
        this.dynamicLinkParams = dynamicLinkParams;
        this.purchaseAnalytics = purchaseAnalytics;
    }

    @Override
    public PricingPresenter get() {
        // Passes the fields in constructor order and builds a new PricingPresenter on each call,
        // with no caching.
        return create(paymentDelegate, wrapper, purchaseController, syncService, dynamicLinkParams, purchaseAnalytics);
    }

    /**
     * The arguments must follow the PricingPresenter constructor order. Several names differ from
     * their types, so match by type when editing.
     */
    public static PricingPresenter create(PaymentDelegate paymentDelegate, PreferencesWrapper wrapper, SessionListener purchaseController, AccountManager syncService, DynamicLinkParams dynamicLinkParams, PurchaseAnalytics purchaseAnalytics) {
        return new PricingPresenter(paymentDelegate, wrapper, purchaseController, syncService, dynamicLinkParams, purchaseAnalytics);
    }
}
