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
     * The arguments must follow the PricingPresenter constructor order. Several names differ from
     * their types, so match by type when editing.
     */
    public static PricingPresenter create(PaymentDelegate paymentDelegate, PreferencesWrapper wrapper, SessionListener purchaseController, AccountManager syncService, DynamicLinkParams dynamicLinkParams, PurchaseAnalytics purchaseAnalytics) {
        return new PricingPresenter(paymentDelegate, wrapper, purchaseController, syncService, dynamicLinkParams, purchaseAnalytics);
    }
}
