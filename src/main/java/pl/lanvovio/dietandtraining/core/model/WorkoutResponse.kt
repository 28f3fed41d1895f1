/*
 * Pairs an optional training program with optional workout details in one response.
 */
package pl.lanvovio.dietandtraining.core.model

data class WorkoutResponse(
    var program: Program?,
    var workout: WorkoutDetails?
)
