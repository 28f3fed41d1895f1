/*
 * Forwards its three values to TrainingDownloadEventBase, which builds the bundle.
 */
package app.analytics

 class TrainingDayFinishedEvent(programId: Int?, workoutId: Int, trainingFinished: Boolean) : TrainingDownloadEventBase(programId, workoutId, trainingFinished)
