/*
 * Presenter for the step-by-step onboarding flow, which tracks visited steps as a stack of
 * OnboardingStep values. onNext saves the form store, pushes the step that follows the top of the
 * stack and has the view show it. onBack pops a step and navigates back, and leaves the flow once
 * the stack is empty. restoreStep rebuilds the stack from a saved step name, and the remaining
 * methods forward to OnboardingFormStore or logEvent.
 */
package app.onboarding

import javax.inject.Inject

import app.analytics2.AnalyticsEvent
import app.mvp.BasePresenter
import app.onboarding3.AppsFlyerParamsProvider
import onboarding.OnboardingStep
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingScreen
import app.ext.hasItems
import app.ext.peek
import app.ext.pop
import app.ext.push
import io.reactivex.subjects.BehaviorSubject

class OnboardingViewModel @Inject constructor(
        private val repository: OnboardingFormStore
) : BasePresenter<OnboardingView>() {
    /**
     * Starts out holding PURPOSE; its size is what setAge reports, so it is 2 once the first
     * onNext pushes FREQUENCY.
     */
    private var steps: MutableList<OnboardingStep> = mutableListOf(OnboardingStep.PURPOSE)
    /**
     * Hands each new subscriber the most recent Gender; unitSubject does the same for weight
     * units.
     */
    val genderSubject: BehaviorSubject<Gender> = BehaviorSubject.create()

    val unitSubject: BehaviorSubject<UserMeasurementWeightUnitType> =
            BehaviorSubject.create()

    // Step that follows the last one on the stack, null when the flow is finished
    private fun currentStep(): OnboardingStep? {
        return when (steps.peek()) {
            OnboardingStep.PURPOSE -> OnboardingStep.FREQUENCY
            OnboardingStep.FREQUENCY -> OnboardingStep.GENDER
            OnboardingStep.GENDER -> OnboardingStep.AGE
            OnboardingStep.AGE -> OnboardingStep.HEIGHT
            OnboardingStep.HEIGHT -> OnboardingStep.WEIGHT_CURRENT
            // Also calls setHeight with the enum size minus one, which is 11 for the twelve steps
            // here, and does so on every such call.
            OnboardingStep.WEIGHT_CURRENT -> {
                view?.setHeight(OnboardingStep.values().size - 1)
                OnboardingStep.WEIGHT_TARGET
            }
            OnboardingStep.WEIGHT_TARGET -> OnboardingStep.BODY_AREA
            OnboardingStep.BODY_AREA -> OnboardingStep.TARGET_FREQUENCY
            OnboardingStep.TARGET_FREQUENCY -> OnboardingStep.REMINDERS
            OnboardingStep.REMINDERS -> OnboardingStep.LOCATION
            OnboardingStep.LOCATION -> OnboardingStep.SUMMARY
            OnboardingStep.SUMMARY -> null
            null -> null
        }
    }

    // Rebuilds the step stack up to the given step
    fun restoreStep(step: String?) {
        // Pushes without clearing the stack, so on a fresh presenter "AGE" gives PURPOSE,
        // FREQUENCY, GENDER, AGE; an unknown name makes valueOf throw IllegalArgumentException.
        if (step != null) {
            when (OnboardingStep.valueOf(step)) {
                OnboardingStep.FREQUENCY -> stepFrequency()
                OnboardingStep.GENDER -> stepGender()
                OnboardingStep.AGE -> stepAge()
                OnboardingStep.HEIGHT -> stepHeight()
                OnboardingStep.WEIGHT_CURRENT -> stepWeightCurrent()
                OnboardingStep.WEIGHT_TARGET -> stepWeightTarget()
                OnboardingStep.BODY_AREA -> stepBodyArea()
                OnboardingStep.TARGET_FREQUENCY -> stepTargetFrequency()
                OnboardingStep.REMINDERS -> stepReminders()
                OnboardingStep.LOCATION -> stepLocation()
                OnboardingStep.SUMMARY -> stepSummary()
                // PURPOSE already sits at the bottom of the initial stack.
                OnboardingStep.PURPOSE -> {
                }
            }
        }
    }

    fun onBack() {
        view?.finishOnboarding()
        steps.pop()
        view?.setAge(steps.size)

        // Popping the last step, PURPOSE, leaves onboarding through goBack.
        if (!steps.hasItems()) {
            view?.goBack()
        } else {
            // After the pop, LOCATION on top brings back the tutorial and PURPOSE on top brings
            // back the summary.
            when (steps.peek()) {
                OnboardingStep.LOCATION -> {
                    view?.showTutorial()
                }

                OnboardingStep.PURPOSE -> {
                    view?.showSummary()
                }

                else -> {
                }
            }
            view?.navigateBack()
        }
    }

    fun onNext() {
        view?.finishOnboarding()
        // The store is saved even when no step follows; in that case only an error is shown and
        // the stack is unchanged.
        val step: OnboardingStep? = currentStep()
        repository.save()
        if (step == null) {
            view?.showError()
        } else {
            steps.push(step)
            view?.setAge(steps.size)
            // Reaching SUMMARY also opens the next screen and reaching TARGET_FREQUENCY shows the
            // summary; showStep follows for every pushed step.
            when (step) {
                OnboardingStep.SUMMARY -> {
                    view?.openNextScreen()
                }

                OnboardingStep.TARGET_FREQUENCY -> {
                    view?.showSummary()
                }

                else -> {
                }
            }
            view?.showStep(step)
        }
    }

    /**
     * Each step helper first runs the helper for the step before it, then pushes its own step,
     * which builds the stack bottom-up in flow order. stepFrequency ends the chain because PURPOSE
     * is already present.
     */
    private fun stepWeightCurrent() {
        stepHeight()
        steps.push(OnboardingStep.WEIGHT_CURRENT)
    }

    private fun stepFrequency() {
        steps.push(OnboardingStep.FREQUENCY)
    }

    private fun stepGender() {
        stepFrequency()
        steps.push(OnboardingStep.GENDER)
    }

    private fun stepAge() {
        stepGender()
        steps.push(OnboardingStep.AGE)
    }

    private fun stepHeight() {
        stepAge()
        steps.push(OnboardingStep.HEIGHT)
    }

    private fun stepReminders() {
        stepTargetFrequency()
        steps.push(OnboardingStep.REMINDERS)
    }

    private fun stepLocation() {
        stepReminders()
        steps.push(OnboardingStep.LOCATION)
    }

    private fun stepBodyArea() {
        stepWeightTarget()
        steps.push(OnboardingStep.BODY_AREA)
    }

    private fun stepWeightTarget() {
        stepWeightCurrent()
        steps.push(OnboardingStep.WEIGHT_TARGET)
    }

    private fun stepTargetFrequency() {
        stepBodyArea()
        steps.push(OnboardingStep.TARGET_FREQUENCY)
    }

    private fun stepSummary() {
        stepLocation()
        steps.push(OnboardingStep.SUMMARY)
    }

    fun loadForms() {
        repository.reload()
    }

    fun updateForm(form: OnboardingScreen) {
        repository.updateForm(form)
    }

    /**
     * clazz.cast throws ClassCastException for a form of another type, and !! throws when the
     * store returns null.
     */
    fun <T : OnboardingScreen> getForm(clazz: Class<T>): T {
        return clazz.cast(repository.getForm(clazz))!!
    }

    fun resetToStart() {
        view?.setHeight(OnboardingStep.values().size - 1)
        sendEvent(EmptySelection)
    }

    fun sendInitialEvent() {
        logEvent(AppsFlyerParamsProvider())
    }

    fun sendEvent(event: AnalyticsEvent) {
        logEvent(event)
    }
}
