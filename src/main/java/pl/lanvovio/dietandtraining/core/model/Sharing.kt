/*
 * Immutable value pairing an image string with an integer thumbnail.
 */
package pl.lanvovio.dietandtraining.core.model

data class Sharing(
    val image: String,
    val thumbnail: Int
)
