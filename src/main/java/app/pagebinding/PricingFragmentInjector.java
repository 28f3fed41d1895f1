/*
 * Static setters that write an AnalyticsTracker and a PricingPresenter into a
 * BaseModernPricingFragment's analyticsTracker and presenter fields, overwriting any value already
 * there.
 */
package app.pagebinding;

import app.analytics2.AnalyticsTracker;
import pl.lanvovio.dietandtraining.ui.pricing.modern.BaseModernPricingFragment;

public final class PricingFragmentInjector {
    public static void setFirstPricing(BaseModernPricingFragment instance, AnalyticsTracker firstPricing) {
        instance.analyticsTracker = firstPricing;
    }

    public static void setPaymentState(BaseModernPricingFragment instance, PricingPresenter firstPricing) {
        instance.presenter = firstPricing;
    }
}
