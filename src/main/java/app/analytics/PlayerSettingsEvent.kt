/*
 * Requires a non-null training id, so training_id is always sent.
 */
package app.analytics

class PlayerSettingsEvent(trainingId: Int, trainingDayId: Int)
    : PlayerSettingsBaseEvent(trainingId, trainingDayId)
