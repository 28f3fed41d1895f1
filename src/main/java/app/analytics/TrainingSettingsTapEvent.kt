/*
 * Forwards the optional program id and the workout id to the base.
 */
package app.analytics

class TrainingSettingsTapEvent(programId: Int?, workoutId: Int)
    : TrainingSettingsTapBaseEvent(programId, workoutId)
