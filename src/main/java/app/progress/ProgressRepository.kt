/*
 * Declares how step, heart point, calorie and goal figures are read as RxJava Singles for a date
 * or a start–end date range, and how an activity session is saved with its step count.
 */
package app.progress

import java.time.LocalDate

import io.reactivex.Single

interface ProgressRepository {
    fun getStepsOn(date : LocalDate) : Single<kotlin.Int>
    fun getStepsForPeriod(start: LocalDate, end: LocalDate) : Single<List<kotlin.Int>>
    fun getHeartPointsForPeriod(start: LocalDate, end: LocalDate) : Single<List<kotlin.Int>>
    fun getCaloriesOn(date : LocalDate) : Single<kotlin.Int>
    fun saveSession(activityId : String,activityName : String,startEpochMillis : Long,endEpochMillis : Long,steps : kotlin.Int)
    fun getTotalSteps() : Single<kotlin.Int>
    fun getGoal() : Single<kotlin.Int>
}
