/*
 * Drives the day strip of DailyPlanFragment: it loads the timeline of days around a selected date,
 * pushes it to the view and keeps track of the selected date between reloads. dateToSelect is the
 * shared state: it is set from the fragment arguments, day taps and selectToday, and it is read by
 * each load and by the calendar action. A one-shot flag in preferences guards the end-of-program
 * notice, which subscribes to the active program and asks the view to launch the announcement.
 */
package app.dailyplan.calendar

import javax.inject.Inject

import app.model.CheckableItem
import app.diet.TrainingProgramMetadata
import app.ext.toLocalDate
import app.mvp.BasePresenter
import app.training.TrainingExpiryUseCase
import app.training.TrainingSubscriptionUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import network.PreferencesWrapper
import timeline.TimelineDaysUseCase
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

class DailyPlanPresenter @Inject constructor(
    private val getTimelineData: TimelineDaysUseCase,
    private val checkIfAfterLastTraining: TrainingExpiryUseCase,
    private val getActiveProgramMetadata: TrainingSubscriptionUseCase,
    private val preferences: PreferencesWrapper
) : BasePresenter<DayPlanView>() {
    /**
     * Set by each successful load; selectToday needs at least one completed load, or reading this
     * lateinit throws.
     */
    private lateinit var timelineData: List<CheckableItem>
    /**
     * Null only until the first load or an explicit date; whether it is null decides if
     * loadTimeline shows the loading indicator.
     */
    private var dateToSelect: LocalDate? = null
    private var selectedProgram: TrainingProgramMetadata? = null
    private var loadingJob: Job? = null
    /**
     * Makes loadTimeline open a day only on its first emission, so later reloads keep the day the
     * user is viewing.
     */
    private var hasAutoSelected = false

    /**
     * On success the program is kept for openSelectedProgram; on error the stored program id, or 0
     * if none is stored, is used for the notice.
     */
    private fun observeActiveProgram() {
        addDisposable(getActiveProgramMetadata.run(TrainingSubscriptionUseCase.Callbacks(onNext = {
            selectedProgram = it
            view?.showMood(it.programId)
        }, onError = {
            val programId = preferences.getInt("pref-program-selected-id", 0)
            view?.showMood(programId)
        })))
    }

    private fun showEndOfProgramIfNeeded() {
        // The flag is set as soon as the last training is reported finished, so later calls skip
        // the check entirely.
        if (!preferences.getBoolean("pref-end-of-program-shown", false)) {
            addDisposable(checkIfAfterLastTraining.run { lastTrainingFinished ->
                if (lastTrainingFinished) {
                    preferences.putBoolean("pref-end-of-program-shown", true)
                    observeActiveProgram()
                }
            })
        }
    }

    private fun loadTimeline() {
        // On the first load with no date, shows the loading view and defaults to today; later
        // loads reuse the selected date without the indicator.
        if (dateToSelect == null) {
            view?.showLoading()
            dateToSelect = LocalDate.now()
        }
        addDisposable(
            getTimelineData.run(TimelineDaysUseCase.Params(dateToSelect ?: LocalDate.now()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { view?.hideLoading() },
                    onNext = {
                        timelineData = it
                        view?.hideLoading()
                        val selectedTimelineDay = it.firstOrNull { it.isChecked }
                        view?.showWorkouts(it)
                        view?.showWaterAmount(it.indexOf(selectedTimelineDay))
                        if (!hasAutoSelected) {
                            view?.showWorkout(selectedTimelineDay ?: it[0])
                            hasAutoSelected = true
                        }
                    }
                ))
    }

    private fun parseDate(workoutDate: String?): LocalDate? {
        if (workoutDate == null) {
            return null
        }
        // SimpleDateFormat.parse throws ParseException for text that does not match yyyy-MM-dd;
        // Locale.ENGLISH keeps parsing independent of the device locale.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(workoutDate)
        return date?.toLocalDate()
    }

    fun retry() {
        view?.clearLoading()
        loadTimeline()
    }

    fun openSelectedProgram() {
        val selectedProgram = selectedProgram
        if (selectedProgram != null) {
            view?.showProgram(selectedProgram)
        }
    }

    /**
     * A null argument leaves any earlier date in place; the end-of-program check runs in both
     * cases.
     */
    fun restoreSelectedDate(dateToSelect: String?) {
        if (dateToSelect != null) {
            this.dateToSelect = parseDate(dateToSelect)
        }
        showEndOfProgramIfNeeded()
    }

    fun selectToday() {
        dateToSelect = LocalDate.now()
        // Picks the day whose isToday is true; when today is not in the list, the scroll index
        // becomes -1 and the first day is shown.
        val selectedTimelineDay = timelineData.firstOrNull { it.isToday() }
        view?.showWaterAmount(timelineData.indexOf(selectedTimelineDay))
        view?.showWorkout(selectedTimelineDay ?: timelineData[0])
    }

    fun navigateToDate() {
        val date = dateToSelect ?: LocalDate.now()
        // Logs the tap with the selected date, or today if none is set; the fragment then turns
        // showEmptyState into the listener's browse request.
        logEvent(DayPlanEvents.CalendarTap(date))
        view?.showEmptyState()
    }

    fun onDateChanged(dateModel: CheckableItem) {
        dateToSelect = parseDate(dateModel.date)
    }

    fun onRefresh() {
        loadTimeline()
    }

    fun cancelLoading() {
        loadingJob?.cancel()
    }

    companion object
}
