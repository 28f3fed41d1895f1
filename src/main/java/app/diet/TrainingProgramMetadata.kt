/*
 * Holds the descriptive data of one training program and lets Android pass it between components
 * as a Parcelable. writeToParcel writes every field in a fixed order, and
 * MetadataCreator.createFromParcel reads them back in exactly that order, so a field added,
 * removed or reordered in one must be changed the same way in the other. Nullable enums travel as
 * a 0/1 flag followed by the constant name, and each list travels as a count followed by its
 * items. equals, hashCode and toString cover all fields, and the two stored durations are exposed
 * as rounded-up minutes.
 */
package app.diet

import android.os.Parcel
import android.os.Parcelable
import app.model.Adjustment
import training.Difficulty
import app.restriction.Restriction
import training2.TrainingExerciseEquipment
import java.util.Locale

/**
 * The two private durations are only read through the minute properties below, which divide them
 * by 60, and directly by equals, hashCode, toString and writeToParcel.
 */
class TrainingProgramMetadata(
    val programId: Int,
    val name: String,
    val description: String,
    val type: ProgramType,
    val image: String,
    val minDaysPerWeek: Int,
    val maxDaysPerWeek: Int,
    val lengthWeeks: TrainingProgramLength,
    private val averageDuration: Int,
    private val maxDurationSeconds: Int,
    val restriction: Restriction?,
    val difficulty: Difficulty?,
    val instructors: List<TrainingProgramItem>,
    val tags: List<TrainingProgramTag>,
    val labels: List<TrainingProgramLabel>,
    val equipment: List<TrainingExerciseEquipment>,
    val alternativePrograms: List<Adjustment> = emptyList(),
) : Parcelable {

    val averageDurationMinutes: Int
        get() {
            // Rounds up to whole minutes, so 90 gives 2, 61 gives 2, 60 gives 1 and 0 gives 0.
            return Math.ceil(averageDuration.toDouble() / 60).toInt()
        }

    val maxDurationMinutes: Int
        get() {
            return Math.ceil(maxDurationSeconds.toDouble() / 60).toInt()
        }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Collapses equal bounds to a single number: min 3 and max 3 give "3", while min 2 and max 4
     * give "2-4".
     */
    fun formatDaysPerWeek(): String {
        return if (minDaysPerWeek == maxDaysPerWeek) {
            minDaysPerWeek.toString()
        } else {
            String.format(Locale.getDefault(), "%d-%d", minDaysPerWeek, maxDaysPerWeek)
        }
    }

    /**
     * Two instances are equal only when all seventeen fields match, including the private
     * durations; the lists are compared element by element through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingProgramMetadata) return false

        if (programId != other.programId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (image != other.image) return false
        if (minDaysPerWeek != other.minDaysPerWeek) return false
        if (maxDaysPerWeek != other.maxDaysPerWeek) return false
        if (lengthWeeks != other.lengthWeeks) return false
        if (averageDuration != other.averageDuration) return false
        if (maxDurationSeconds != other.maxDurationSeconds) return false
        if (restriction != other.restriction) return false
        if (difficulty != other.difficulty) return false
        if (instructors != other.instructors) return false
        if (tags != other.tags) return false
        if (labels != other.labels) return false
        if (equipment != other.equipment) return false
        if (alternativePrograms != other.alternativePrograms) return false

        return true
    }

    /**
     * Mixes the same fields as equals, in the same order, with the usual multiply-by-31 step, and
     * a null restriction or difficulty adds 0. It must stay in step with equals so that equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = programId
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + minDaysPerWeek
        result = 31 * result + maxDaysPerWeek
        result = 31 * result + lengthWeeks.hashCode()
        result = 31 * result + averageDuration
        result = 31 * result + maxDurationSeconds
        result = 31 * result + (restriction?.hashCode() ?: 0)
        result = 31 * result + (difficulty?.hashCode() ?: 0)
        result = 31 * result + instructors.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + equipment.hashCode()
        result = 31 * result + alternativePrograms.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrainingProgramMetadata(" +
                "programId=$programId, " +
                "name=$name, " +
                "description=$description, " +
                "type=${type}, " +
                "image=$image, " +
                "minDaysPerWeek=$minDaysPerWeek, " +
                "maxDaysPerWeek=$maxDaysPerWeek, " +
                "lengthWeeks=$lengthWeeks, " +
                "averageDuration=$averageDuration, " +
                "maxDurationSeconds=$maxDurationSeconds, " +
                "restriction=$restriction, " +
                "difficulty=$difficulty, " +
                "instructors=$instructors, " +
                "tags=$tags, " +
                "labels=$labels, " +
                "equipment=$equipment, " +
                "alternativePrograms=$alternativePrograms)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(programId)
        out.writeString(name)
        out.writeString(description)
        // The enum is stored by constant name and restored with valueOf, so renaming a ProgramType
        // constant makes older parcels unreadable.
        out.writeString(type.name)
        out.writeString(image)
        out.writeInt(minDaysPerWeek)
        out.writeInt(maxDaysPerWeek)
        // The length writes itself, and the creator reads it back through
        // TrainingProgramLength.CREATOR at the same position in the stream.
        lengthWeeks.writeToParcel(out, flags)
        out.writeInt(averageDuration)
        out.writeInt(maxDurationSeconds)

        // Same flag scheme as the creator expects: 0 alone for null, or 1 followed by the enum
        // name.
        if (restriction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(restriction.name)
        }

        if (difficulty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(difficulty.name)
        }

        // The count goes first so the reader knows how many items follow; each item then writes
        // its own fields.
        out.writeInt(instructors.size)

        for (item in instructors) {
            item.writeToParcel(out, flags)
        }

        out.writeInt(tags.size)

        for (tag in tags) {
            tag.writeToParcel(out, flags)
        }

        out.writeInt(labels.size)

        for (label in labels) {
            label.writeToParcel(out, flags)
        }

        out.writeInt(equipment.size)

        for (item in equipment) {
            item.writeToParcel(out, flags)
        }

        // Adjustments are written last, so a new field appended here needs its read added after
        // the adjustment list in the creator.
        out.writeInt(alternativePrograms.size)

        for (item in alternativePrograms) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TrainingProgramMetadata> = MetadataCreator()
    }

    class MetadataCreator : Parcelable.Creator<TrainingProgramMetadata> {

        override fun createFromParcel(parcel: Parcel): TrainingProgramMetadata {
            val id = parcel.readInt()
            // The non-null assertions throw if a string the writer always supplies comes back
            // null, which happens when the read order has drifted from the write order.
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no ProgramType
            // constant.
            val type = ProgramType.valueOf(parcel.readString()!!)
            val image = parcel.readString()!!
            val minDaysPerWeek = parcel.readInt()
            val maxDaysPerWeek = parcel.readInt()
            val lengthWeeks = TrainingProgramLength.CREATOR.createFromParcel(parcel)
            val averageDuration = parcel.readInt()
            val maxDurationSeconds = parcel.readInt()

            // A leading 0 marks a null value, 1 a present one
            val restriction = if (parcel.readInt() == 0) {
                null
            } else {
                Restriction.valueOf(parcel.readString()!!)
            }

            // Reads the difficulty flag only after the restriction has been fully consumed;
            // swapping these blocks would misread both.
            val difficulty = if (parcel.readInt() == 0) {
                null
            } else {
                Difficulty.valueOf(parcel.readString()!!)
            }

            val instructorCount = parcel.readInt()
            // List(count) calls the item creator count times in stream order; a count of 0 yields
            // an empty list without touching the parcel further.
            val instructors = List(instructorCount) {
                TrainingProgramItem.CREATOR.createFromParcel(parcel)
            }

            val tagCount = parcel.readInt()
            val tags = List(tagCount) {
                TrainingProgramTag.CREATOR.createFromParcel(parcel)
            }

            val labelCount = parcel.readInt()
            val labels = List(labelCount) {
                TrainingProgramLabel.CREATOR.createFromParcel(parcel)
            }

            val equipmentCount = parcel.readInt()
            val equipment = List(equipmentCount) {
                TrainingExerciseEquipment.CREATOR.createFromParcel(parcel)
            }

            val alternativeProgramsCount = parcel.readInt()
            // Reads the trailing adjustment list, which the writer emits even when
            // alternativePrograms keeps its empty default.
            val alternativePrograms = List(alternativeProgramsCount) {
                Adjustment.CREATOR.createFromParcel(parcel)
            }

            return TrainingProgramMetadata(
                id,
                name,
                description,
                type,
                image,
                minDaysPerWeek,
                maxDaysPerWeek,
                lengthWeeks,
                averageDuration,
                maxDurationSeconds,
                restriction,
                difficulty,
                instructors,
                tags,
                labels,
                equipment,
                alternativePrograms,
            )
        }

        override fun newArray(size: Int): Array<TrainingProgramMetadata?> {
            // Lets Android allocate typed arrays of this Parcelable, with every slot starting out
            // null.
            return arrayOfNulls(size)
        }
    }
}
