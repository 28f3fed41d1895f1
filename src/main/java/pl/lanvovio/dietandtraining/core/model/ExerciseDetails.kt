/*
 * Extends exercise data with an id, video and audio lists, and a type given both as a number and
 * as a slug.
 */
package pl.lanvovio.dietandtraining.core.model

data class ExerciseDetails(
    var id: Int?,
    var title: String?,
    var duration: Int?,
    var durationWithPreview: Int?,
    var imageUrl: String?,
    var video: List<Video>?,
    var audio: List<Audio>?,
    var description: String?,
    var type: Int?,
    var typeSlug: String?
) {
    /**
     * Named typeSlug values; the field is a plain String, so other values still fit.
     */
    companion object {
        const val TYPE_BREAK = "break"
        const val TYPE_EXERCISE = "exercise"
    }
}
