/*
 * Forwards the training id and the continuation choice to the base.
 */
package app.analytics

class TrainingPreselectEvent(id: Int, continuationSelected: Boolean)
    : TrainingPreselectBaseEvent(id, continuationSelected)
