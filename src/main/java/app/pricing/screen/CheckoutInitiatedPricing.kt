/*
 * The single CheckoutBase instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object CheckoutInitiatedPricing : CheckoutBase()
