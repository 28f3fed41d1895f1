/*
 * Two access flags; not a data class, so instances are compared by reference.
 */
package pl.lanvovio.dietandtraining.core.model

class UserAccess(
    val hasAccess: Boolean,
    val hasTrainingAccess: Boolean
)
