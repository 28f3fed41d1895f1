/*
 * Takes a non-null training id, so training_id is always included.
 */
package app.analytics

class PauseExerciseEvent(trainingId: Int, trainingDayId: Int)
    : PauseExerciseBaseEvent(trainingId, trainingDayId)
