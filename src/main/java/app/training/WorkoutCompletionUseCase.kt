/*
 * Decides whether the current training is finished by combining two WorkoutStore streams: whether
 * all workouts are done, and the list of workout dates. Only the first emission of each is taken,
 * and the combined result is delivered on the Android main thread.
 */
package app.training

import javax.inject.Inject

import logging.Logger
import app.usecase2.UseCase
import app.workouts.store.WorkoutStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.ParseException
import java.util.Calendar
import widgets.DateHelper

class WorkoutCompletionUseCase @Inject constructor(
        private val workoutJobManager: WorkoutStore
) : UseCase<Single<Boolean>, UseCase.NoParams>() {

    private fun isTrainingEnded(workoutDates: List<String>): Boolean {
        return try {
            // Only the last string is compared; today at midnight must be strictly after it, so
            // the final day itself still counts as ongoing.
            val lastTrainingDate = DateHelper.parseIsoDate(workoutDates.last())
            val today = Calendar.getInstance().time
            DateHelper.truncateToDay(today).after(lastTrainingDate)
        } catch (parseException: ParseException) {
            Logger.logException(parseException, "Cannot parse date in checkTrainingEnd()")
            // An unparseable date is treated as not ended.
            false
        }
    }

    private fun hasWorkoutDates(workoutDates: List<String>?) : Boolean {
        return (workoutDates != null) && workoutDates.isNotEmpty()
    }

    override fun run(params: UseCase.NoParams): Single<Boolean> {
        return Single.zip(
                workoutJobManager.observeWorkoutsDone().firstOrError(),
                workoutJobManager.listDates().firstOrError()
        )
        { isAllTrainingsCompleted, workoutDates ->
            hasWorkoutDates(workoutDates)
                    &&
                    (isAllTrainingsCompleted
                    || isTrainingEnded(workoutDates))
        }
        .observeOn(AndroidSchedulers.mainThread())
    }
}
