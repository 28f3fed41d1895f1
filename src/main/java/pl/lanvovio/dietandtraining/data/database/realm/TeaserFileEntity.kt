/*
 * Stores a workout's teaser text, duration and video file as a Realm object, which Mapper builds
 * from a Teaser and a workout id.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import app.training2.Teaser
import io.realm.RealmObject
import app.workouts.store.WorkoutStore

open class TeaserFileEntity : RealmObject() {

    var id: Int = -1 //id of workout
    var name: String = ""
    var description: String = ""
    var duration: Int = -1
    var fileEntity: FileEntity? = null

    object Mapper {

        fun from(teaser: Teaser?, workoutId: Int): TeaserFileEntity {
            val result = TeaserFileEntity()

            // With a null teaser, the result keeps its defaults: id -1, empty texts, duration -1
            // and no file.
            teaser?.let {
                result.id = workoutId
                result.name = teaser.name
                result.description = teaser.description
                result.duration = teaser.duration
                val teaserFile = FileEntity()
                // The file id comes from the video URL through WorkoutStore.encodeBase64, while
                // url keeps the URL as given.
                teaserFile.id = WorkoutStore.encodeBase64(teaser.videoUrl)
                teaserFile.url = teaser.videoUrl
                result.fileEntity = teaserFile
            }

            return result
        }
    }
}
