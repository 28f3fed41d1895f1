/*
 * Singleton screen event, since the filter screen view carries no arguments.
 */
package app.analytics

object TrainingPlanFilterScreenEvent : TrainingPlanFilterScreenBaseEvent()
