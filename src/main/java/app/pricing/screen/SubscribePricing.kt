/*
 * The single SubscribeBase instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object SubscribePricing : SubscribeBase()
