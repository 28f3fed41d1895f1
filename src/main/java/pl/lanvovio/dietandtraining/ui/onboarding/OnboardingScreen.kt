/*
 * Abstract Serializable base class that onboarding answer data classes extend.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import java.io.Serializable

abstract class OnboardingScreen : Serializable
