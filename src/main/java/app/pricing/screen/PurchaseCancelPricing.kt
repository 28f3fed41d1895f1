/*
 * The single PurchaseCancelBase instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object PurchaseCancelPricing : PurchaseCancelBase()
