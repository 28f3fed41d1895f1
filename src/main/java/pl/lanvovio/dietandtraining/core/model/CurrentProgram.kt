/*
 * Maps string keys to workout details for a program with a nullable id.
 */
package pl.lanvovio.dietandtraining.core.model

import java.util.HashMap

data class CurrentProgram(
    var programId: Int?,
    var workouts: HashMap<String, WorkoutDetails>?
)
