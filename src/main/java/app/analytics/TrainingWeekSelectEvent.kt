/*
 * Forwards the training id and the week to the base.
 */
package app.analytics

class TrainingWeekSelectEvent(id: Int, week: Int)
    : TrainingWeekBaseEvent(id, week)
