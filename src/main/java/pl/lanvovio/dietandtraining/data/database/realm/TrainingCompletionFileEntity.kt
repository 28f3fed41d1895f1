/*
 * Stores one file attached to a training completion in Realm: its id, title, raw type string and a
 * linked FileEntity holding the URL. Mapper builds these from TrainingFile objects, one at a time
 * or as a RealmList. typeEnum reads the stored type string back as a FileType and falls back to
 * UNKNOWN__.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import app.workouts.store.WorkoutStore
import io.realm.RealmList
import io.realm.RealmObject
import training2.TrainingFile

open class TrainingCompletionFileEntity : RealmObject() {

    var fileEntity: FileEntity? = null
    /**
     * Stays -1 until the mapper copies the id from a TrainingFile.
     */
    var id: Int = -1
    var type: String? = null
    var title: String? = null

    enum class FileType(val rawValue: String) {
        AUDIO("audio"),
        IMAGE("image"),
        VIDEO("video"),
        UNKNOWN__("UNKNOWN__");

        companion object {
            /**
             * Matches the stored string exactly and is case-sensitive, so "Audio", an unlisted
             * string or null all give UNKNOWN__.
             */
            fun safeValueOf(rawValue: String?): FileType {
                return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
            }
        }
    }

    val typeEnum: FileType get() {
        return FileType.safeValueOf(type)
    }

    object Mapper {
        fun from(trainingFile: TrainingFile?): TrainingCompletionFileEntity? {
            return trainingFile?.let {
                TrainingCompletionFileEntity().apply {
                    id = trainingFile.getId()
                    title = trainingFile.getTitle()
                    type = trainingFile.getType()
                    fileEntity = FileEntity().apply {
                        url = trainingFile.getUrl()
                        // The FileEntity id is derived from the URL through
                        // WorkoutStore.encodeBase64, so two files with the same URL get the same
                        // FileEntity id.
                        id = WorkoutStore.encodeBase64(trainingFile.getUrl())
                    }
                }
            }
        }

        /**
         * A null list gives null and an empty list gives an empty RealmList; each element goes
         * through the single-file overload above.
         */
        fun from(trainingFiles: List<TrainingFile>?): RealmList<TrainingCompletionFileEntity>? {
            return trainingFiles?.let {
                val trainingCompletionFileEntities = RealmList<TrainingCompletionFileEntity>()

                trainingFiles.forEach {
                    trainingCompletionFileEntities.add(Mapper.from(it))
                }

                trainingCompletionFileEntities
            }
        }
    }
}
