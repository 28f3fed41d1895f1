/*
 * Routes workout openings to a WorkoutPlanScreenNavigator view, and stores them through
 * setPendingAction while isLoaded is false. It also reacts to the user checks from
 * ProgramPresenter by showing the programs screen or closing the wrapper.
 */
package app.analytics

import javax.inject.Inject

import account.AccountManager
import app.dailyplan.calendar.RequestedWorkout
import training.ExampleTrainingDay
import app.usecase.GetUserAccessUseCase
import app.usecase.LoadUserUseCase

class WorkoutPlanPresenter @Inject constructor(
    accountManager: AccountManager,
    getLoggedUser: LoadUserUseCase,
    verifyUserAccess: GetUserAccessUseCase
) : ProgramPresenter(accountManager, getLoggedUser, verifyUserAccess) {

    fun openWorkoutAction(workout: ExampleTrainingDay) {
        // Before loading finishes, the open is stored as a pending action rather than dropped. In
        // either case a missing view makes the call do nothing.
        if (isLoaded)
            view<WorkoutPlanScreenNavigator>()?.openWorkout(workout = workout)
        else
            setPendingAction {
                view<WorkoutPlanScreenNavigator>()?.openWorkout(workout = workout)
            }
    }

    fun openPlannedWorkoutAction(workout: RequestedWorkout) {
        if (isLoaded)
            view<WorkoutPlanScreenNavigator>()?.openPlannedWorkout(workout = workout)
        else
            setPendingAction {
                view<WorkoutPlanScreenNavigator>()?.openPlannedWorkout(workout = workout)
            }
    }

    /**
     * Validity is whatever hasTrainingAccess reports.
     */
    override fun isUserValid() = hasTrainingAccess()

    override fun onUserReady() {
        // A ready user and a missing user both call showTrainingPopup(false), so in
        // TrainingWrapperFragment neither one clears the back stack when the programs screen is
        // added.
        val view = view<WorkoutPlanScreenNavigator>() ?: return
        view.showTrainingPopup(false)
    }

    override fun onUserMissing() {
        val view = view<WorkoutPlanScreenNavigator>() ?: return
        view.showTrainingPopup(false)
    }

    override fun onAccessDenied() {
        // Denied access closes the wrapper, which pops the child stack and notifies its listener.
        val view = view<WorkoutPlanScreenNavigator>() ?: return
        view.closeWrapper()
    }
}
