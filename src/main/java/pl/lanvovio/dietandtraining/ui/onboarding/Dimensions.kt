/*
 * Onboarding screen state holding height, current weight and target weight measurements, each of
 * them nullable.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import app.onboarding.BodyMeasurement

data class Dimensions(
	var height: BodyMeasurement.HeightMeasurement?,
	var currentWeight: BodyMeasurement.WeightMeasurement?,
	var targetWeight: BodyMeasurement.WeightMeasurement?
) : OnboardingScreen()
