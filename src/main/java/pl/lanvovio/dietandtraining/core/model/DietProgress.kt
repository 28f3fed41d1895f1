/*
 * Wraps a required list of diet progress entries and has no nullable fields.
 */
package pl.lanvovio.dietandtraining.core.model

data class DietProgress(
    val response: List<DietProgressResponse>
)
