/*
 * Static setters that write an AnalyticsTracker and a HostManager into a PricingPageFragment's
 * fields; the parameter names match neither the types nor the fields.
 */
package app.pagebinding;

import app.analytics2.AnalyticsTracker;
import app.routing.HostManager;

public final class CoordinatorInjector {
    public static void setFirstPricing(PricingPageFragment instance, AnalyticsTracker firstPricing) {
        instance.navigator = firstPricing;
    }

    public static void setPriceFormatter(PricingPageFragment instance, HostManager priceFormatter) {
        instance.hostManager = priceFormatter;
    }
}
