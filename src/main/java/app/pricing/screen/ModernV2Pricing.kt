/*
 * The single ModernV2Base instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object ModernV2Pricing : ModernV2Base()
