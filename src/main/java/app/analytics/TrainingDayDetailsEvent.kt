/*
 * Forwards both ids to TrainingDayEventBase, which reports the TrainingDay screen.
 */
package app.analytics

 class TrainingDayDetailsEvent(programId: Int?, workoutId: Int) : TrainingDayEventBase(programId, workoutId)
