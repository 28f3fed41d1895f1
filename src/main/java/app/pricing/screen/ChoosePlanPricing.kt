/*
 * The single ChoosePlanBase instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object ChoosePlanPricing : ChoosePlanBase()
