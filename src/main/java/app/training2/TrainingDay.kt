/*
 * Holds one workout day of a program and flattens it into a Parcel by hand. writeToParcel and
 * TrainingDayCreator.createFromParcel must walk the fields in the same order. Each nullable nested
 * object is preceded by an int flag of 0 or 1, and each list by its size. countExercises,
 * formattedDuration and activeSeconds each walk exerciseGroups and drop exercises whose uniqueId
 * appears in exercisesSkipped.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable
import training.Difficulty
import training2.TrainingExerciseGroup
import training2.TrainingFile
import java.text.DecimalFormat
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * exercisesCount is a stored value supplied by the caller. It is separate from countExercises,
 * which recomputes the number from the groups.
 */
data class TrainingDay(
    override val programId: Int = -1,
    override val programName: String,
    override val trainingId: Int,
    override val name: String,
    val description: String = "",
    override val duration: Int,
    override val workoutDoneAt: Date? = null,
    val exercisesSkipped: List<String>? = emptyList(),
    override val image: String,
    val initialAudio: String = "",
    override val exerciseGroups: List<TrainingExerciseGroup>? = null,
    val audio: List<TrainingFile> = emptyList(),
    val images: List<TrainingFile> = emptyList(),
    val video: List<TrainingFile> = emptyList(),
    val exercisesCount: Int,
    val teaser: Teaser? = null,
    val difficulty: Difficulty? = null
) : Parcelable, Workout {

    /**
     * A TrainingDay is never locked.
     */
    override val isLocked: Boolean
        get() = false

    override fun describeContents() = 0
    /**
     * Every write below has a matching read at the same position in TrainingDayCreator. Adding,
     * removing or reordering a field on one side only would misalign every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(programId)
        dest.writeString(programName)
        dest.writeInt(trainingId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(duration)
        // A null date is written as null by writeSerializable and comes back as null from
        // readSerializable. A null exercisesSkipped likewise round-trips as null through
        // writeStringList and createStringArrayList.
        dest.writeSerializable(workoutDoneAt)
        dest.writeStringList(exercisesSkipped)
        dest.writeString(image)
        dest.writeString(initialAudio)
        // Flag 0 means no groups. Flag 1 is followed by the size and then each group's own parcel,
        // so an empty list comes back empty rather than null.
        if (exerciseGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(exerciseGroups!!.size)
            for (i in 0 until exerciseGroups!!.size) {
                exerciseGroups!![i].writeToParcel(dest, flags)
            }
        }
        // The three media lists are non-null, so each carries only its size followed by its
        // entries.
        dest.writeInt(audio.size)
        for (i in 0 until audio.size) {
            audio[i].writeToParcel(dest, flags)
        }
        dest.writeInt(images.size)
        for (i in 0 until images.size) {
            images[i].writeToParcel(dest, flags)
        }
        dest.writeInt(video.size)
        for (i in 0 until video.size) {
            video[i].writeToParcel(dest, flags)
        }

        dest.writeInt(exercisesCount)
        // teaser and difficulty each use a 0/1 presence flag; difficulty is stored by its enum
        // constant name.
        if (teaser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            teaser.writeToParcel(dest, flags)
        }
        if (difficulty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(difficulty.name)
        }
    }

    class TrainingDayCreator : Parcelable.Creator<TrainingDay> {
        override fun createFromParcel(source: Parcel): TrainingDay {
            val programId = source.readInt()
            val programName = source.readString()
            val trainingId = source.readInt()
            val name = source.readString()
            val description = source.readString()
            val duration = source.readInt()
            // The nullable cast accepts the null that writeSerializable writes for a missing date.
            val workoutDoneAt = source.readSerializable() as Date?
            val exercisesSkipped = source.createStringArrayList()
            val image = source.readString()
            val initialAudio = source.readString()
            // Reads the presence flag first, then the size, mirroring the write side.
            val exerciseGroups: MutableList<TrainingExerciseGroup>? = if (source.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<TrainingExerciseGroup>()
                val size = source.readInt()
                repeat(size) {
                    list.add(TrainingExerciseGroup.CREATOR.createFromParcel(source))
                }
                list
            }
            val audio = mutableListOf<TrainingFile>()
            repeat(source.readInt()) {
                audio.add(TrainingFile.CREATOR.createFromParcel(source))
            }
            val images = mutableListOf<TrainingFile>()
            repeat(source.readInt()) {
                images.add(TrainingFile.CREATOR.createFromParcel(source))
            }
            val video = mutableListOf<TrainingFile>()
            repeat(source.readInt()) {
                video.add(TrainingFile.CREATOR.createFromParcel(source))
            }
            val exercisesCount = source.readInt()
            val teaser = if (source.readInt() == 0) {
                null
            } else {
                // parcelableCreator finds the Parcelable creator of Teaser to read the nested
                // teaser.
                parcelableCreator<Teaser>().createFromParcel(source)
            }
            val difficulty = if (source.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no Difficulty
                // constant.
                Difficulty.valueOf(source.readString())
            }
            // The arguments are positional and must stay in constructor order.
            return TrainingDay(
                programId,
                programName,
                trainingId,
                name,
                description,
                duration,
                workoutDoneAt,
                exercisesSkipped,
                image,
                initialAudio,
                exerciseGroups,
                audio,
                images,
                video,
                exercisesCount, teaser, difficulty
            )
        }

        override fun newArray(size: Int): Array<TrainingDay?> = arrayOfNulls(size)
    }

    /**
     * Two groups of 4 and 3 exercises, with one of their uniqueIds in exercisesSkipped, give 6.
     * Null exerciseGroups gives 0.
     */
    override fun countExercises(): Int {
        var countExrcises = 0
        exerciseGroups?.forEach { group ->
            val filteredExercises = group.exercises.filter {
                // With a null skip list the check yields null, which is not true, so the exercise
                // is kept. The same filter appears in formattedDuration and activeSeconds.
                exercisesSkipped?.contains(it.uniqueId) != true
            }
            countExrcises += filteredExercises.size
        }
        return countExrcises
    }

    /**
     * Built from the kept exercises, not from the duration field. Each exercise adds its duration
     * plus its previewDuration.
     */
    override val formattedDuration: String
        get() {
            var seconds = 0
            exerciseGroups?.forEach { group ->
                val filteredExercises = group.exercises.filter {
                    exercisesSkipped?.contains(it.uniqueId) != true
                }
                filteredExercises.forEach {
                    seconds += it.duration + it.previewDuration
                }
            }
            val formatter = DecimalFormat("00")
            // Minutes are not padded but seconds are: 125 seconds gives "2:05" and 3700 gives
            // "61:40".
            return "${seconds / 60}:${formatter.format(seconds % 60)}"
        }

    /**
     * Sums energyExpenditure, not duration, over the kept exercises; null groups give 0.
     */
    override val activeSeconds: Int
        get() {
            var activeSeconds = 0
            this.exerciseGroups?.forEach { group ->
                val filteredExercises = group.exercises.filter {
                    exercisesSkipped?.contains(it.uniqueId) != true
                }
                filteredExercises.forEach {
                    activeSeconds += it.energyExpenditure
                }
            }
            return activeSeconds
        }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingDay> = TrainingDayCreator()
    }

}
