/*
 * The single ComplexV2Base instance, used wherever an AnalyticsEvent is expected.
 */
package app.pricing.screen

object ComplexV2Pricing : ComplexV2Base()
