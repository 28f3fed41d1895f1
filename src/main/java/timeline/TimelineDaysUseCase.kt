/*
 * Builds the day strip for the timeline, one CheckableItem per day. User info is loaded first, and
 * the account creation date decides the date window. Daily plans for that window are then fetched
 * and merged into items that mark the selected date, days with training and leading disabled days.
 * The same TimelineParams object passes from createTimelineParams through loadTimelineDays to the
 * builder, so the plan list and the items cover one window.
 */
package timeline

import javax.inject.Inject

import android.annotation.SuppressLint
import app.model.CheckableItem
import app.data2.UserRepository
import app.ext.toDate
import app.ext.toLocalDate
import app.mapper.WorkoutRepository
import app.training.TimelineDay
import app.usecase2.UseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import user.profile.UserInfo
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

class TimelineDaysUseCase @Inject constructor(
    private val trainingsRepository: WorkoutRepository,
    private val userDataRepository: UserRepository.UserRepositoryImpl
) : UseCase<Observable<List<CheckableItem>>, TimelineDaysUseCase.Params>() {

    @SuppressLint("CheckResult")
    override fun run(params: Params): Observable<List<CheckableItem>> {
        return userDataRepository
            .getUserInfo()
            .map { createTimelineParams(it) }
            .flatMapObservable { loadTimelineDays(params, it!!) }
    }

    /**
     * The walk starts initialDisabledDays before startDate and stops before endDate. Item i reads
     * trainingDays[i - initialDisabledDays], and getOrNull returns null for negative indexes, so
     * padding days are never active. For example, with initialDisabledDays = 1, item 0 is the day
     * before startDate, disabled and inactive, and item 1 is startDate using trainingDays[0].
     */
    private fun buildTimelineDays(
        dateToSelect: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate,
        initialDisabledDays: Int,
        trainingDays: List<TimelineDay>
    ): List<CheckableItem> {
        val days = mutableListOf<CheckableItem>()
        var date = startDate
        if (initialDisabledDays > 0) {
            date = date.minusDays(initialDisabledDays.toLong())
        }
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        while (date.isBefore(endDate)) {
            days.add(
                CheckableItem(
                    date = formatter.format(date.toDate()),
                    isChecked = date == dateToSelect,
                    isActive = trainingDays.getOrNull(days.size - initialDisabledDays)?.hasTraining == true,
                    isDisabled = initialDisabledDays > days.size
                )
            )
            date = date.plusDays(1)
        }
        return days
    }

    private fun applyTimelineDays(
        params: Params,
        dates: TimelineParams,
        timelineDays: List<TimelineDay>
    ): List<CheckableItem> {
        return buildTimelineDays(
            params.dateToSelect,
            dates.startDate.toLocalDate(),
            dates.endDate.toLocalDate(),
            dates.initialDisabledDays,
            timelineDays
        )
    }

    /**
     * The timeline ends 60 days ahead. It starts at account creation (padded with disabled
     * days during the first two days) or, for accounts older than 30 days, 30 days back.
     */
    private fun createTimelineParams(me: UserInfo): TimelineParams? {
        // Without a creation date there is no window, and the result is null.
        val creationDate = me.accountCreationDate
            ?: return null
        val today = LocalDate.now()
        val dayOfAccountCreation = creationDate
            .toLocalDate()
            .until(today, ChronoUnit.DAYS)
            .toInt()
        return when {
            // Created today gives 0 and two padding days, and created yesterday gives 1 and one
            // padding day. A creation date in the future gives a negative count and falls to the
            // else branch.
            dayOfAccountCreation in 0 until 2 -> {
                TimelineParams(
                    startDate = creationDate,
                    endDate = today.plusDays(60).toDate(),
                    initialDisabledDays = 2 - dayOfAccountCreation
                )
            }
            dayOfAccountCreation in 2 until 30 -> {
                TimelineParams(
                    startDate = creationDate,
                    endDate = today.plusDays(60).toDate()
                )
            }
            else -> TimelineParams(
                startDate = today.minusDays(30).toDate(),
                endDate = today.plusDays(60).toDate()
            )
        }
    }

    private fun loadTimelineDays(
        params: Params,
        dates: TimelineParams
    ): ObservableSource<List<CheckableItem>> {
        // Plans are requested for the unpadded window, so the first plan lines up with startDate
        // and not with the first padding item.
        return trainingsRepository
            .getDailyPlans(dates.startDate, dates.endDate)
            .map { applyTimelineDays(params, dates, it) }
    }

    data class Params(
        val dateToSelect: LocalDate
    )

    /**
     * initialDisabledDays defaults to 0, which is the value for every branch except the first two
     * days after account creation.
     */
    data class TimelineParams(
        val startDate: Date,
        val endDate: Date,
        val initialDisabledDays: Int = 0
    )
}
