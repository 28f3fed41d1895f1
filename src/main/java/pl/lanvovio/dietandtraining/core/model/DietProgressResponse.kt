/*
 * Pairs a required kind string with its required list of image templates.
 */
package pl.lanvovio.dietandtraining.core.model

data class DietProgressResponse(
    val kind: String,
    val templates: List<ImageTemplate>
)
