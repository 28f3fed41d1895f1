/*
 * Passes its three values unchanged to FinishedTrainingEventBase, which builds the bundle and the
 * screen.
 */
package app.analytics

 class FinishedTrainingEvent(
    programId: Int?,
    workoutId: Int,
    trainingFinished: Boolean
) : FinishedTrainingEventBase(
    programId = programId,
    workoutId = workoutId,
    trainingFinished = trainingFinished
)
