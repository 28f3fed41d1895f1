/*
 * Forwards the id to TrainingDetailsEventBase as its trainingId.
 */
package app.analytics

 class TrainingDetailsEvent(id: Int) : TrainingDetailsEventBase(id)
