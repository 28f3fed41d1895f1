/*
 * Sample workout day that always reports itself as locked and never done. Exercise totals and
 * duration are computed from its exercise groups. It can be sent through an Android Parcel.
 * writeToParcel and CREATOR must handle fields in exactly the same order. Enums travel by name,
 * and the optional difficulty is preceded by a 0/1 marker.
 */
package training

import android.os.Parcel
import android.os.Parcelable
import app.diet.ProgramType
import training.Difficulty
import app.training2.ExerciseGroup
import app.training2.Workout
import java.text.DecimalFormat
import java.util.Date

data class ExampleTrainingDay(
    override val programId: Int,
    override val programName: String,
    override val trainingId: Int,
    override val name: String,
    val type: ProgramType,
    override val image: String,
    override val duration: Int,
    val exercisesCount: Int,
    override val exerciseGroups: List<ExerciseGroup>,
    val difficulty: Difficulty?
) : Workout, Parcelable {

    override val isLocked: Boolean
        get() = true
    override val workoutDoneAt: Date?
        get() = null
    /**
     * Counts exercises across all groups; it is computed independently of the stored
     * exercisesCount field.
     */
    override fun countExercises(): Int {
        var exercises = 0
        for (exerciseGroup in exerciseGroups) {
            exercises += exerciseGroup.exercises.size
        }
        return exercises
    }
    /**
     * Adds duration and previewDuration of every exercise, then formats minutes:seconds. For
     * example, 125 gives "2:05", and minutes are not capped, so 3725 gives "62:05".
     */
    override val formattedDuration: String
        get() {
            var seconds = 0
            for (exerciseGroup in exerciseGroups) {
                for (exerciseWrapper in exerciseGroup.exercises) {
                    seconds += exerciseWrapper.duration + exerciseWrapper.previewDuration
                }
            }
            return (seconds / 60).toString() + ":" + DecimalFormat("00").format(seconds % 60)
        }
    /**
     * Adds energyExpenditure of every exercise; no groups give 0.
     */
    override val activeSeconds: Int
        get() {
            var seconds = 0
            for (exerciseGroup in exerciseGroups) {
                for (exerciseWrapper in exerciseGroup.exercises) {
                    seconds += exerciseWrapper.energyExpenditure
                }
            }
            return seconds
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the constructor arguments read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(programId)
        out.writeString(programName)
        out.writeInt(trainingId)
        out.writeString(name)
        // Stored by name; valueOf on reading throws if no constant has that name.
        out.writeString(type.name)
        out.writeString(image)
        out.writeInt(duration)
        out.writeInt(exercisesCount)
        // The count goes first so the reader knows how many groups follow.
        out.writeInt(exerciseGroups.size)
        for (exerciseGroup in exerciseGroups) {
            out.writeParcelable(exerciseGroup, flags)
        }
        // The local copy allows a smart cast of the nullable property.
        val difficulty = difficulty
        // Marker 0 means null; marker 1 is followed by the difficulty name.
        if (difficulty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(difficulty.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExampleTrainingDay> =
            object : Parcelable.Creator<ExampleTrainingDay> {
                override fun createFromParcel(parcel: Parcel): ExampleTrainingDay {
                    return ExampleTrainingDay(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        ProgramType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        run {
                            val list: MutableList<ExerciseGroup?> = ArrayList()
                            // The count is read once when the range is built, before any group is
                            // read.
                            for (i in 0..<parcel.readInt()) {
                                // This class's class loader is used to load ExerciseGroup
                                // instances.
                                list.add(parcel.readParcelable<ExerciseGroup>(ExampleTrainingDay::class.java.classLoader))
                            }
                            list as List<ExerciseGroup>
                        },
                        if (parcel.readInt() == 0) null else Difficulty.valueOf(parcel.readString()!!))
                }
                override fun newArray(size: Int): Array<ExampleTrainingDay?> {
                    return arrayOfNulls<ExampleTrainingDay>(size)
                }
            }
    }
}
