package app.progress

import java.time.LocalDate

import kg.r_2

interface ProgressRepository {
    fun getStepsOn(date : LocalDate) : r_2<kotlin.Int>
    fun getStepsBetween(start: LocalDate, end: LocalDate) : r_2<List<kotlin.Int>>
    fun getCaloriesBetween(start: LocalDate, end: LocalDate) : r_2<List<kotlin.Int>>
    fun getCaloriesOn(date : LocalDate) : r_2<kotlin.Int>
    /**
     * Session bounds are epoch milliseconds; steps is the count recorded for that one session.
     */
    fun saveSession(activityId : String,activityName : String,startEpochMillis : Long,endEpochMillis : Long,steps : kotlin.Int)
    fun getTotalSteps() : r_2<kotlin.Int>
    fun getGoal() : r_2<kotlin.Int>
}
