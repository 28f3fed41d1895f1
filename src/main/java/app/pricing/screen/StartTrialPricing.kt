/*
 * The single StartTrialBase instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object StartTrialPricing : StartTrialBase()
