/*
 * The single SeparateV2Base instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object SeparateV2Pricing : SeparateV2Base()
