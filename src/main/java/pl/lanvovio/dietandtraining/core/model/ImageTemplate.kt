/*
 * Pairs an image's thumbnail address with its full-size address.
 */
package pl.lanvovio.dietandtraining.core.model

data class ImageTemplate(val thumbnailUrl: String, val url: String)
