/*
 * Describes one exercise; videoUrl is a nullable list whose entries may also be null.
 */
package pl.lanvovio.dietandtraining.core.model

data class Exercise(
    var title: String?,
    var duration: Int?,
    var imageUrl: String?,
    var videoUrl: List<String?>?,
    var description: String?
)
