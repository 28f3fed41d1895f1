/*
 * Forwards program, workout and finished flag unchanged to the base.
 */
package app.analytics

class TrainingStartEvent(programId: Int?, workoutId: Int, trainingFinished: Boolean)
    : TrainingStartBaseEvent(programId, workoutId, trainingFinished)
