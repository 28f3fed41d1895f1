/*
 * Reads daily heart-point and step totals and current goals from Google Fit, and writes a finished
 * workout as a session with three data sets. Each read builds its request eagerly, then wraps a
 * top-level helper in Single.create. That helper looks up the last signed-in account, fails with
 * FitAccountNotSignedInException when there is none, and otherwise bridges the client task's
 * failure and success listeners to the emitter. Emitter extensions at the bottom reduce bucket and
 * goal results to Ints. saveSession has no result; its outcome reaches only Logger or the
 * SessionListener.
 */
package app.fitness

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Goal

import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.GoalsReadRequest
import com.google.android.gms.fitness.request.SessionInsertRequest

import feature.fit.FitAccountNotSignedInException

import io.reactivex.SingleEmitter
import io.reactivex.Single

import com.google.android.gms.fitness.result.DataReadResponse

import logging.Logger

import app.progress.ProgressRepository

import listeners.SessionListener

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * crashReporter receives only failures of the session insert; read errors travel down each Single
 * instead.
 */
class GoogleFitRepository(
    private val context: Context,
    private val crashReporter: SessionListener
) : ProgressRepository {
    override fun getHeartPointsForPeriod(startDate: LocalDate, endDate: LocalDate): Single<List<Int>> {
        val end = endDate.atTime(LocalTime.MAX)
        // Both ends use LocalTime.MAX and whole UTC epoch seconds, so the range runs from the last
        // second of startDate to the last second of endDate. With endDate one day after startDate
        // that is exactly 86400 seconds, which bucketByTime turns into one daily bucket; dates N
        // days apart give N buckets.
        val start = startDate.atTime(LocalTime.MAX)
        val request = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_HEART_POINTS, DataType.AGGREGATE_HEART_POINTS)
            .setTimeRange(start.toEpochSecond(ZoneOffset.UTC), end.toEpochSecond(ZoneOffset.UTC), TimeUnit.SECONDS)
            .enableServerQueries()
            .bucketByTime(1, TimeUnit.DAYS)
            .build()

        // Nothing is read until the Single is subscribed, and each subscription issues a new
        // readData call with the same request.
        return Single.create { emitter -> emitHeartPoints(context, request, emitter) }
    }

    /**
     * Maps the first daily bucket of getHeartPointsForPeriod over the day before date through
     * date, falling back to 0 when the response has no buckets.
     */
    override fun getStepsOn(date: LocalDate): Single<Int> {
        return getHeartPointsForPeriod(date.minusDays(1), date).map { it.firstHeartPointsValue() }
    }

    /**
     * Same pattern over getStepsForPeriod: the single bucket ending at the last second of date, or
     * 0 with no buckets.
     */
    override fun getCaloriesOn(date: LocalDate): Single<Int> {
        return getStepsForPeriod(date.minusDays(1), date).map { it.firstStepsValue() }
    }

    override fun getStepsForPeriod(startDate: LocalDate, endDate: LocalDate): Single<List<Int>> {
        val end = endDate.atTime(LocalTime.MAX)
        val start = startDate.atTime(LocalTime.MAX)
        val request = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
            .setTimeRange(start.toEpochSecond(ZoneOffset.UTC), end.toEpochSecond(ZoneOffset.UTC), TimeUnit.SECONDS)
            .enableServerQueries()
            .bucketByTime(1, TimeUnit.DAYS)
            .build()

        return Single.create { emitter -> emitSteps(context, request, emitter) }
    }

    override fun getGoal(): Single<Int> {
        val request = GoalsReadRequest.Builder()
            .addDataType(DataType.TYPE_HEART_POINTS)
            .build()
        return Single.create { emitter -> emitHeartPointsGoal(context, request, emitter) }
    }

    /**
     * Reads current step-count goals, not step history; the emitted value is the first goal's
     * metric target, or 0 when none is set.
     */
    override fun getTotalSteps(): Single<Int> {
        val request = GoalsReadRequest.Builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .build()
        return Single.create { emitter -> emitStepsGoal(context, request, emitter) }
    }

    override fun saveSession(name: String, description: String, startTime: Long, endTime: Long, calories: Int) {
        // Each of the three data sets gets its own source, with a stream name derived from name,
        // so different workout names write to different streams.
        val activitySource = DataSource.Builder()
            .setAppPackageName(context.packageName)
            .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
            .setStreamName("$name - activity")
            .setType(0)
            .build()

        val caloriesSource = DataSource.Builder()
            .setAppPackageName(context.packageName)
            .setDataType(DataType.TYPE_CALORIES_EXPENDED)
            .setStreamName("$name - calories")
            .setType(0)
            .build()

        val exerciseSource = DataSource.Builder()
            .setAppPackageName(context.packageName)
            .setDataType(DataType.TYPE_WORKOUT_EXERCISE)
            .setStreamName("$name - workout")
            .setType(0)
            .build()

        // The DataSource builds above sit outside this try. Only an IllegalArgumentException from
        // building points, the session or the request is caught and logged with the inputs, and
        // then nothing is inserted.
        try {
            val activitySet = DataSet.create(activitySource)
            // All three points span the same startTime to endTime interval in milliseconds,
            // matching the session bounds set below.
            val activitySegment = activitySet.createDataPoint()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
            activitySegment.getValue(Field.FIELD_ACTIVITY).setActivity("aerobics")
            activitySet.add(activitySegment)

            val caloriesSet = DataSet.create(caloriesSource)
            val caloriesExpended = caloriesSet.createDataPoint()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
            caloriesExpended.getValue(Field.FIELD_CALORIES).setFloat(calories.toFloat())
            caloriesSet.add(caloriesExpended)

            val setExercise = DataSet.create(exerciseSource)
            val exerciseDataPoint = setExercise.createDataPoint()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
            // Narrowing the millisecond difference to Int keeps only the low 32 bits, so spans
            // above Int.MAX_VALUE ms (about 24.8 days) wrap; a 90-minute workout gives 5400000.
            val duration = (endTime - startTime).toInt()
            exerciseDataPoint.getValue(Field.FIELD_DURATION).setInt(duration)
            exerciseDataPoint.getValue(Field.FIELD_EXERCISE).setString(name)
            setExercise.add(exerciseDataPoint)

            // A fresh random identifier makes every call a new session, so saving the same workout
            // twice stores two sessions.
            val session = Session.Builder()
                .setName(name)
                .setDescription(description)
                .setActivity("other")
                .setIdentifier(UUID.randomUUID().toString())
                .setStartTime(startTime, TimeUnit.MILLISECONDS)
                .setEndTime(endTime, TimeUnit.MILLISECONDS)
                .build()

            val insertRequest = SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(activitySet)
                .addDataSet(caloriesSet)
                .addDataSet(setExercise)
                .build()

            // Without a cached account the request is dropped with no log and no report. Success
            // and failure arrive asynchronously after saveSession returns.
            GoogleSignIn.getLastSignedInAccount(context)?.let { account ->
                Fitness.getSessionsClient(context, account)
                    .insertSession(insertRequest)
                    .addOnSuccessListener(::logSaveSuccess)
                    .addOnFailureListener { logSaveFailure(crashReporter, it) }
            }
        } catch (exception: IllegalArgumentException) {
            Logger.error(
                exception,
                "GoogleFitRepository::saveWorkout threw an exception for training: '$name'. Start time: $startTime, end time: $endTime, calories: $calories"
            )
        }
    }
}

/**
 * With an account, failure is forwarded unchanged and success is summed into one Int per bucket by
 * emitHeartPointBuckets.
 */
private fun emitHeartPoints(context: Context, request: DataReadRequest, emitter: SingleEmitter<List<Int>>) {
    val account = GoogleSignIn.getLastSignedInAccount(context)
    if (account != null) {
        val historyClient = Fitness.getHistoryClient(context, account)
        historyClient.readData(request)
            .addOnFailureListener(emitter::forwardHeartPointsError)
            .addOnSuccessListener(emitter::emitHeartPointBuckets)
    } else {
        // Fails the Single inside subscribe, before any Fit call is made.
        emitter.onError(FitAccountNotSignedInException())
    }
}

/**
 * Same flow as emitHeartPoints, differing only in the bucket reducer and error forwarder.
 */
private fun emitSteps(context: Context, request: DataReadRequest, emitter: SingleEmitter<List<Int>>) {
    val account = GoogleSignIn.getLastSignedInAccount(context)
    if (account != null) {
        val historyClient = Fitness.getHistoryClient(context, account)
        historyClient.readData(request)
            .addOnFailureListener(emitter::forwardStepsError)
            .addOnSuccessListener(emitter::emitStepsBuckets)
    } else {
        emitter.onError(FitAccountNotSignedInException())
    }
}

/**
 * With an account, emits the first goal's target or 0; without one, fails with
 * FitAccountNotSignedInException.
 */
private fun emitHeartPointsGoal(context: Context, request: GoalsReadRequest, emitter: SingleEmitter<Int>) {
    val account = GoogleSignIn.getLastSignedInAccount(context)
    if (account != null) {
        val goalsClient = Fitness.getGoalsClient(context, account)
        goalsClient.readCurrentGoals(request)
            .addOnFailureListener(emitter::forwardGoalError)
            .addOnSuccessListener(emitter::emitHeartPointsGoalValue)
    } else {
        emitter.onError(FitAccountNotSignedInException())
    }
}

private fun emitStepsGoal(context: Context, request: GoalsReadRequest, emitter: SingleEmitter<Int>) {
    val account = GoogleSignIn.getLastSignedInAccount(context)
    if (account != null) {
        val goalsClient = Fitness.getGoalsClient(context, account)
        goalsClient.readCurrentGoals(request)
            .addOnFailureListener(emitter::forwardStepsGoalError)
            .addOnSuccessListener(emitter::emitStepsGoalValue)
    } else {
        emitter.onError(FitAccountNotSignedInException())
    }
}

// One total per daily bucket, summed over the data points of all its data sets.
private fun SingleEmitter<List<Int>>.emitHeartPointBuckets(response: DataReadResponse) {
    val result = ArrayList<Int>()
    response.buckets.forEach { bucket ->
        var total = 0
        val dataPoints = ArrayList<DataPoint>()
        bucket.dataSets.forEach { dataSet ->
            dataPoints.addAll(dataSet.dataPoints)
        }
        dataPoints.forEach { dataPoint ->
            val heartPoints = dataPoint.getValue(Field.FIELD_INTENSITY).asFloat().toInt()
            total += heartPoints
        }
        // A bucket with no data sets or points still adds 0, keeping one entry per bucket of the
        // range.
        result.add(total)
    }
    onSuccess(result)
}

/**
 * Returns 0 for an empty list where first() would throw.
 */
private fun List<Int>.firstHeartPointsValue(): Int =
    if (isNotEmpty()) first() else 0

private fun SingleEmitter<List<Int>>.forwardHeartPointsError(it: Exception) {
    onError(it)
}

private fun SingleEmitter<Int>.emitHeartPointsGoalValue(goals: MutableList<Goal>) {
    if (goals.isEmpty()) {
        onSuccess(0)
    } else {
        // Only the first goal counts; its metric target is a Double truncated toward zero, so 30.9
        // becomes 30.
        onSuccess(goals.first().metricObjective.value.toInt())
    }
}

private fun SingleEmitter<Int>.forwardGoalError(it: Exception) {
    onError(it)
}

// One total per daily bucket, summed over the data points of all its data sets.
private fun SingleEmitter<List<Int>>.emitStepsBuckets(response: DataReadResponse) {
    val result = ArrayList<Int>()
    response.buckets.forEach { bucket ->
        var total = 0
        val dataPoints = ArrayList<DataPoint>()
        bucket.dataSets.forEach { dataSet ->
            dataPoints.addAll(dataSet.dataPoints)
        }
        dataPoints.forEach { dataPoint ->
            val steps = dataPoint.getValue(Field.FIELD_STEPS).asInt()
            total += steps
        }
        result.add(total)
    }
    onSuccess(result)
}

private fun List<Int>.firstStepsValue(): Int =
    if (isNotEmpty()) first() else 0

private fun SingleEmitter<List<Int>>.forwardStepsError(it: Exception) {
    onError(it)
}

private fun SingleEmitter<Int>.emitStepsGoalValue(goals: MutableList<Goal>) {
    if (goals.isEmpty()) {
        onSuccess(0)
    } else {
        onSuccess(goals.first().metricObjective.value.toInt())
    }
}

private fun SingleEmitter<Int>.forwardStepsGoalError(it: Exception) {
    onError(it)
}

/**
 * Hands insert failures to the SessionListener passed into the repository; nothing is logged here.
 */
private fun logSaveFailure(crashReporter: SessionListener, it: Exception) {
    crashReporter.onError(it)
}

/**
 * The insert task carries no value, so result is ignored.
 */
private fun logSaveSuccess(result: Void?) {
    Logger.info("GoogleFitRepository::saveWorkout successfully inserted data!")
}
