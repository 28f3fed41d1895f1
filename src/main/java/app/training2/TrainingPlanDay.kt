/*
 * Pairs a TrainingDay with a program name.
 */
package app.training2

data class TrainingPlanDay(val programName: String, val day: TrainingDay)
