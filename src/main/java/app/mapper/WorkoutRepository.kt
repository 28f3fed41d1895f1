/*
 * Sends workout-plan reads and workout and survey writes to the GraphQL API through the dataSource
 * held by CachedRepository, and turns each reply into app values. The timeline read goes through
 * query and is reshaped into TimelineDay items. Every write builds an Apollo mutation, sends it
 * with mutateForRetry, hands errors with the same mutation to an OfflineMutationErrorHandler, then
 * reduces the reply to a Boolean. Date strings are parsed before any request is built, so bad
 * input fails the call itself rather than the returned Observable.
 */
package app.mapper

import javax.inject.Inject

import app.api.type.ContextType
import app.api.type.SurveyQuestion
import app.data.ApiDataSource
import app.data.CachedRepository
import app.data.OfflineMutationErrorHandler
import app.data.callAsObservable
import app.ext.isNotNull
import app.generated.DailyPlanTimelineQuery
import app.training.TimelineDay
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import offline.ConflictPolicy
import pl.lanvovio.dietandtraining.ProgramWorkoutDoneMutation
import pl.lanvovio.dietandtraining.SingleWorkoutDoneMutation
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.survey.SaveUserSurveyResponseMutation
import pl.lanvovio.dietandtraining.type.SurveyType
import ui.workoutreview.Satisfaction
import ui.workoutreview.WorkoutChallenge
import workout.interruption.PauseFeedbackReason
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WorkoutRepository @Inject constructor(dataSource: ApiDataSource) : CachedRepository(dataSource) {

    /**
     * Both bounds are wrapped in DateWrapper for the query, and each emitted response is converted
     * by parseDailyPlanTimeline.
     */
    fun getDailyPlans(startDate: Date, endDate: Date): Observable<List<TimelineDay>> {
        return query(
            DailyPlanTimelineQuery(
                DateWrapper(startDate),
                DateWrapper(endDate)
            )
        )
            .map(::parseDailyPlanTimeline)
    }

    /**
     * Both dates are parsed eagerly. A workoutDate that DateHelper cannot read throws
     * NullPointerException from the !!, and an unparseable doneAt throws ParseException, both
     * before any Observable exists.
     */
    fun markProgramWorkoutDone(programId: Int, workoutDate: String, doneAt: String, exercisesSkipped: List<String>): Observable<Boolean> {
        // Plan dates are stored as AppConfig.datePattern() ("dd.MM.yyyy"); DateHelper reads that
        // and the ISO form.
        val date = widgets.DateHelper.parseDate(workoutDate)!!
        // A fresh SimpleDateFormat per call means no formatter instance is shared. The pattern
        // needs a literal T between date and time and a trailing zone, such as GMT+01:00, read by
        // z.
        val dateDone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH).parse(doneAt)!!
        val mutation = ProgramWorkoutDoneMutation(
            programId.toInt(),
            DateWrapper(date),
            DateWrapper(dateDone),
            Input.optional(exercisesSkipped)
        )
        // The error handler sits before map, so a reply it produces goes through the same parser
        // as a live one. Done-marks pass OVERWRITE_EXISTING as the conflict policy.
        return dataSource.mutateForRetry(mutation)
            .callAsObservable()
            .onErrorResumeNext(
                OfflineMutationErrorHandler(
                    mutation = mutation,
                    dataSource = dataSource,
                    conflictPolicy = ConflictPolicy.OVERWRITE_EXISTING
                )
            )
            .map(::parseProgramWorkoutDone)
    }

    /**
     * Follows the same flow as markProgramWorkoutDone, but without a plan date; only doneAt is
     * parsed, and it throws the same eager ParseException on bad input.
     */
    fun markSingleWorkoutDone(workoutId: Int, doneAt: String, exercisesSkipped: List<String>): Observable<Boolean> {
        val dateDone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH).parse(doneAt)!!
        val mutation = SingleWorkoutDoneMutation(
            workoutId,
            DateWrapper(dateDone),
            Input.optional(exercisesSkipped)
        )
        return dataSource.mutateForRetry(mutation)
            .callAsObservable()
            .onErrorResumeNext(
                OfflineMutationErrorHandler(
                    mutation = mutation,
                    dataSource = dataSource,
                    conflictPolicy = ConflictPolicy.OVERWRITE_EXISTING
                )
            )
            .map(::parseSingleWorkoutDone)
    }

    /**
     * Records why a workout was paused as an INTERRUPTED_TRAINING survey tied to both the program
     * id and the training id.
     */
    fun saveInterruptedSurvey(
        programId: Int,
        workoutId: Int,
        reason: PauseFeedbackReason,
        comment: String?
    ): Observable<Boolean> {
        // Ids are sent as strings under the keys programId and trainingId. The single answer
        // carries the mapped reason and the optional comment.
        val mutation = SaveUserSurveyResponseMutation(
            type = SurveyType(Input.optional("INTERRUPTED_TRAINING")),
            contextEntries = listOf(
                ContextType(Input.optional("programId"), Input.optional(programId.toString())),
                ContextType(Input.optional("trainingId"), Input.optional(workoutId.toString()))
            ),
            responses = listOf(
                app.api.type.SurveyResponseInput(
                    questionType = SurveyQuestion.INTERRUPTED_TRAINING_WHY_DID_YOU_STOP_DOING_WORKOUT,
                    enum = Input.optional(reason.toInterruptedReason()),
                    freeTextResponse = Input.optional(comment)
                )
            )
        )
        // Surveys pass ADD_NEW to the handler, unlike the OVERWRITE_EXISTING used by the
        // done-marks.
        return dataSource.mutateForRetry(mutation)
            .callAsObservable()
            .onErrorResumeNext(
                OfflineMutationErrorHandler(
                    mutation = mutation,
                    dataSource = dataSource,
                    conflictPolicy = ConflictPolicy.ADD_NEW
                )
            )
            .map(::parseSaveSurveyResponse)
    }

    /**
     * programId may be null; then only the trainingId context entry is sent.
     */
    fun saveAfterTrainingSurvey(
        programId: Int?,
        workoutId: Int,
        challenge: WorkoutChallenge,
        satisfaction: Satisfaction,
        comment: String?
    ): Observable<Boolean> {
        // trainingId always comes first and programId is appended only when present, so the list
        // holds one or two entries.
        val contexList = mutableListOf(
            ContextType(Input.optional("trainingId"), Input.optional(workoutId.toString())),
        )
        if (programId != null) {
            contexList.add(
                ContextType(Input.optional("programId"), Input.optional(programId.toString()))
            )
        }
        // Two answers are sent: difficulty from challenge and feeling from satisfaction. The
        // free-text comment is attached only to the feeling answer.
        val mutation = SaveUserSurveyResponseMutation(
            type = SurveyType(Input.optional("AFTER_TRAINING")),
            contextEntries = contexList,
            responses = listOf(
                app.api.type.SurveyResponseInput(
                    questionType = SurveyQuestion.AFTER_TRAINING_HOW_HARD_WAS_YOUR_WORKOUT,
                    enum = Input.optional(challenge.toAfterTrainingDifficulty())
                ),
                app.api.type.SurveyResponseInput(
                    questionType = SurveyQuestion.AFTER_TRAINING_HOW_DID_YOU_LIKE_IT,
                    enum = Input.optional(satisfaction.toAfterTrainingFeeling()),
                    freeTextResponse = Input.optional(comment)
                )
            )
        )
        return dataSource.mutateForRetry(mutation)
            .callAsObservable()
            .onErrorResumeNext(
                OfflineMutationErrorHandler(
                    mutation = mutation,
                    dataSource = dataSource,
                    conflictPolicy = ConflictPolicy.ADD_NEW
                )
            )
            .map(::parseAfterTrainingSurvey)
    }

    /**
     * A null at any level from data down to workoutsCalendar yields null here. That null goes
     * straight to toListItems, so that extension takes a nullable receiver.
     */
    private fun parseDailyPlanTimeline(response: Response<DailyPlanTimelineQuery.Data>): List<TimelineDay> {
        val scheduledWorkouts = response.data?.me?.videoWorkout?.workoutsCalendar
        return scheduledWorkouts.toListItems()
    }

    // Only a success result counts as done; an error result or no result gives false.
    private fun parseProgramWorkoutDone(response: Response<ProgramWorkoutDoneMutation.Data>): Boolean {
        val result = response.data?.programWorkoutDone()?.result()
        return when {
            result?.success().isNotNull() -> true
            result?.error().isNotNull() -> false
            else -> false
        }
    }

    /**
     * Applies the same success-only rule to the single-workout result.
     */
    private fun parseSingleWorkoutDone(response: Response<SingleWorkoutDoneMutation.Data>): Boolean {
        val result = response.data?.singleWorkoutDone()?.result()
        return when {
            result?.success().isNotNull() -> true
            result?.error().isNotNull() -> false
            else -> false
        }
    }

    /**
     * Applies the same success-only rule to the saveUserSurveyResponse result.
     */
    private fun parseSaveSurveyResponse(response: Response<SaveUserSurveyResponseMutation.Data>): Boolean {
        val result = response.data?.saveUserSurveyResponse()?.result()
        return when {
            result?.success().isNotNull() -> true
            result?.error().isNotNull() -> false
            else -> false
        }
    }

    /**
     * Reads the same saveUserSurveyResponse result as parseSaveSurveyResponse and applies the same
     * rule.
     */
    private fun parseAfterTrainingSurvey(response: Response<SaveUserSurveyResponseMutation.Data>): Boolean {
        val result = response.data?.saveUserSurveyResponse()?.result()
        return when {
            result?.success().isNotNull() -> true
            result?.error().isNotNull() -> false
            else -> false
        }
    }

    companion object
}
