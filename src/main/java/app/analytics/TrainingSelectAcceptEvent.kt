/*
 * Concrete accept screen event for the given training id.
 */
package app.analytics

class TrainingSelectAcceptEvent(trainingId: Int) : TrainingSelectAcceptBaseEvent(trainingId)
