/*
 * Maps trainingId and trainingDayId onto SelectMusicScreenEvent's programId and workoutId.
 */
package app.analytics

 class SelectMusicEvent(trainingId: Int, trainingDayId: Int) : SelectMusicScreenEvent(
    programId = trainingId,
    workoutId = trainingDayId
)
