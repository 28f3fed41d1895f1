/*
 * Passes program, workout and finished flag unchanged to the base.
 */
package app.analytics

class TrainingRepeatFinishedEvent(
    programId: Int?,
    workoutId: Int,
    trainingFinished: Boolean
) : TrainingRepeatBaseEvent(programId, workoutId, trainingFinished)
