/*
 * Concrete player screen event for the given training id.
 */
package app.analytics

class TrainingPlayerOpenEvent(trainingId: Int) : TrainingPlayerBaseEvent(trainingId)
