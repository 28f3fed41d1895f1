/*
 * Loads the logged-in user once through LoadUserUseCase and then keeps the daily plan view
 * refreshed. The first onResume or onDaySelected call with no user starts the load. A successful
 * load stores the user both here and in AccountManager. A failed load falls back to whatever
 * AccountManager already holds. The remaining public methods pass navigation requests straight to
 * the view.
 */
package app.dailyplan

import javax.inject.Inject

import account.AccountManager
import app.dailyplan.calendar.RequestedWorkout
import app.mvp.BasePresenter
import app.usecase.LoadUserUseCase
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import pl.lanvovio.dietandtraining.core.model.User

class DayPlanPresenter @Inject constructor(
    private val accountManager: AccountManager,
    private val getLoggedUser: LoadUserUseCase
) : BasePresenter<DailyPlanView>() {

    /**
     * Stays null until a load succeeds or a cached user is found, and while null every onResume
     * and onDaySelected call starts another load.
     */
    private var user: User? = null
    private var subscription: Disposable? = null

    private fun loadUser() {
        subscription = getLoggedUser.run(Unit)
            .doOnSubscribe { this.onSubscribed(it) }
            .subscribe(this::onUserLoaded, this::onUserLoadFailed)
        // Adding the subscription to the base presenter's disposables ties its lifetime to the
        // presenter.
        disposables.add(subscription!!)
    }

    private fun onSubscribed(disposable: Disposable) {
        view?.showLoading()
        view?.clearLoading()
    }

    private fun onUserLoaded(user: User) {
        view?.hideLoading()
        // Caching the user in AccountManager is what lets onUserLoadFailed recover on a later
        // failed load.
        accountManager.setCurrentUser(user)
        this.user = user
        refreshView()
    }

    // Falls back to the cached user when loading fails
    private fun onUserLoadFailed(throwable: Throwable) {
        when (accountManager.getCurrentUser()) {
            // The error is passed to handleError3 only when no earlier load cached a user.
            null -> handleError3(throwable)
            else -> {
                this.user = accountManager.getCurrentUser()
                refreshView()
            }
        }
    }

    private fun refreshView() {
        // Every refresh passes false here.
        view?.showWorkoutsTab(false)
    }

    fun showWorkout(workout: RequestedWorkout) {
        view?.openWorkout2(workout)
    }

    fun onDaySelected(position: Int) {
        when (user) {
            null -> loadUser()
            else -> refreshView()
        }
    }

    fun onResume() {
        when (user) {
            null -> loadUser()
            else -> refreshView()
        }
    }

    fun onAddWorkoutClicked() {
        view?.openPricing()
    }

    fun showDayDetails(index: Int) {
        view?.selectTab(index)
    }

    fun openCalendar() {
        view?.openPrograms()
    }

    fun showDate(date: LocalDate, args: Int?) {
        view?.openDailyPlanDate(date, args)
    }
}
