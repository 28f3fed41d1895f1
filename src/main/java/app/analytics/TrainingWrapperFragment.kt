/*
 * Hosts the training plan flow in its child fragment stack. It swaps the programs list, the date
 * plan and single workout screens in through replaceFragment, and it reports closing or picking a
 * workout to a listener found on the parent fragment or the context. The listener is resolved in
 * onCreate, so callbacks that use it cannot run safely before then. Its navigation overrides match
 * the WorkoutPlanScreenNavigator calls, and an OK result from the reminders popup turns reminders
 * on.
 */
package app.analytics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.ViewModelProvider
import app.dailyplan.calendar.RequestedWorkout
import training.ExampleTrainingDay
import plan.WorkoutFragment
import plan.BaseWorkoutPlanFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.reminders.popup.RemindersPopupActivity
import programs.BaseProgramsFragment
import reminders3.RemindersSettingsViewModel

class TrainingWrapperFragment : ProgramContainerFragment() {

    /**
     * Set in onCreate through attachListener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: TrainingWrapperFragmentListener

    /**
     * Tries parentFragment first and falls back to the context. If neither implements the listener, the
     * failure is rethrown as a ClassCastException naming both.
     */
    @Suppress("Unchecked_cast")
    private fun attachListener() {
        // A parentFragment that does not implement the listener gives null from as?, so the cast
        // on context is tried next; only that hard cast can throw.
        listener = try {
            (parentFragment as? TrainingWrapperFragmentListener) ?: context as TrainingWrapperFragmentListener
        } catch (ex: Exception) {
            throw ClassCastException("${parentFragment} or $context must implement TrainingWrapperFragmentListener")
        }
    }

    override fun onPricingRequested() {
        // Started from the activity, so the result with request code 3951 goes to the activity,
        // which hands it on through the dashboard to this fragment's onActivityResult.
        requireActivity().startActivityForResult(RemindersPopupActivity.newIntent(requireContext(), RemindersPopupActivity.Type.ProgramSelectedNewUsers),
            3951
        )
    }

    /** The popup's Start (its agree) turns the workout reminders on, as the reminder settings' switch does. */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and results that are not OK are ignored after super has handled
        // them.
        if (requestCode == 3951 && resultCode == Activity.RESULT_OK) {
            // Gets the RemindersSettingsViewModel scoped to this fragment from the application
            // component's factory.
            ViewModelProvider(this, BaseApplication.component().viewModelFactory)[RemindersSettingsViewModel::class.java]
                .setReminderEnabled(true)
        }
    }

    override fun showTrainingPopup(show: Boolean) {
        // If no BaseProgramsFragment is found under its class-name tag, one is added and the stack
        // is cleared when show is true. If one is already there, the whole child back stack is
        // popped instead.
        if (childFragmentManager.findFragmentByTag(BaseProgramsFragment::class.java.name) == null)
            replaceFragment(
                fragment = BaseProgramsFragment.newInstance(show),
                cleanStack = show,
                fragmentName = BaseProgramsFragment::class.java.name)
        else
            childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
    }

    override fun showPlanForDate(clearStack: Boolean, date: LocalDate) {
        // The pattern gives a zero-padded year-month-day string, which is the form
        // BaseWorkoutPlanFragment receives as dateToSelect.
        val formattedDate = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        replaceFragment(
            BaseWorkoutPlanFragment.newInstance(dateToSelect = formattedDate),
            cleanStack = false,
            fragmentName = BaseWorkoutPlanFragment::class.java.name,
            isUpdate = false
        )
    }

    override fun onProgramChanged() {
        // Empties the child back stack, then closes the wrapper through the listener.
        childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        closeWrapper()
    }

    override fun closeWrapper() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the child back stack.
        childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        // Requires attachListener to have run, which happens in onCreate.
        listener.onWrapperClosed()
    }

    override fun onDateSubScreen(value: Any?) {
        // RequestedWorkout and ExampleTrainingDay values are routed to the matching presenter
        // action, and any other value goes to the parent class.
        when(value) {
            is RequestedWorkout -> presenter.openPlannedWorkoutAction(value)
            is ExampleTrainingDay -> presenter.openWorkoutAction(value)
            else -> super.onDateSubScreen(value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which point the fragment is attached, so parentFragment
        // and context are available for the lookup.
        attachListener()
    }

    override fun openWorkout(clearStack: Boolean, workout: ExampleTrainingDay) {
        // Builds the workout screen from the example day and adds it without clearing the stack.
        replaceFragment(
            fragment = WorkoutFragment.newExampleInstance(workout),
            cleanStack = false,
            fragmentName = BaseWorkoutPlanFragment::class.java.name,
            isUpdate = false
        )
    }

    override fun onWorkoutOpened(workout: ExampleTrainingDay) {
        // Passes the opened example day straight to the listener.
        listener.onWorkoutSelected(workout)
    }

    override fun openPlannedWorkout(clearStack: Boolean, workout: RequestedWorkout) {
        // Works like openWorkout but builds the screen from a planned RequestedWorkout through
        // newInstance.
        replaceFragment(
            fragment = WorkoutFragment.newInstance(workout),
            cleanStack = false,
            fragmentName = BaseWorkoutPlanFragment::class.java.name,
            isUpdate = false
        )
    }

    companion object {

        /**
         * Must be implemented by parentFragment or the host context; see attachListener.
         */
        interface TrainingWrapperFragmentListener {

            /**
             * Called from closeWrapper, and therefore also after onProgramChanged.
             */
            fun onWrapperClosed()

            /**
             * Called from onWorkoutOpened with the same ExampleTrainingDay.
             */
            fun onWorkoutSelected(workout: ExampleTrainingDay)
        }
    }
}
