/*
 * Holds one item of a training plan, either an exercise or a break, with its media, equipment and
 * progress flags, and passes it between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order and nests equipment, videos and audios as a count followed by each
 * element. ExerciseCreator reads them back in exactly that order. Only completion, skipped, series
 * membership and item position can change after construction. Those fields take part in equals and
 * hashCode, so changing one changes the object's hash while it sits in a hashed collection.
 */
package training2

import android.os.Parcel
import android.os.Parcelable
import app.training2.Exercise
import app.training2.TrainingAudio
import app.training2.TrainingVideo

class TrainingExercise(
    private val exerciseId: Int,
    val uniqueId: String,
    override val name: String,
    override val description: String,
    val type: ExerciseItemType,
    override val icon: String,
    override val previewDuration: Int,
    override val duration: Int,
    override val previewVideos: List<String>,
    override val energyExpenditure: Int,
    override val equipment: List<TrainingExerciseEquipment>,
    val videos: List<TrainingVideo>,
    val audios: List<TrainingAudio>,
    override var isCompleted: Boolean = false,
    private var skipped: Boolean = false,
    var isInSeries: Boolean = false,
    override var itemPosition: ItemPosition? = null
) : Exercise, Parcelable {

    /** Is skipped. */
    fun isSkipped(): Boolean {
        return skipped
    }

    /** Change skipped value. */
    fun setSkipped(skipped: Boolean) {
        this.skipped = skipped
    }

    /** Get total duration value. */
    val totalDuration
        get() = duration + previewDuration

    /** Get unique id value. */
    val uniqueIdValue
        get() = uniqueId

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format. createFromParcel reads the same fields in the same
     * sequence, so adding, removing or reordering a write needs the matching change there;
     * otherwise every later field is read from the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(exerciseId)
        out.writeString(uniqueId)
        out.writeString(name)
        out.writeString(description)
        // The enum is written by constant name and read back with valueOf, which throws if that
        // name is not a current constant.
        out.writeString(type.name)
        out.writeString(icon)
        out.writeInt(previewDuration)
        out.writeInt(duration)
        // Read back with createStringArrayList, which yields an ArrayList of the same strings.
        out.writeStringList(previewVideos)
        out.writeInt(energyExpenditure)
        // Each list is prefixed with its size so the reader knows how many nested elements follow;
        // for two equipment items the parcel holds 2, then each item's id, name, icon and
        // thumbnail in turn.
        out.writeInt(equipment.size)
        // Each element appends its own fields directly, with no per-element null marker or class
        // name, so the reader must know the concrete type.
        equipment.map { it.writeToParcel(out, flags) }
        out.writeInt(videos.size)
        videos.map { it.writeToParcel(out, flags) }
        out.writeInt(audios.size)
        audios.map { it.writeToParcel(out, flags) }
        // Booleans go out as the ints 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isCompleted) 1 else 0)
        out.writeInt(if (skipped) 1 else 0)
        out.writeInt(if (isInSeries) 1 else 0)
        // Copied into a local because itemPosition is a var, and only a local lets the null check
        // smart-cast it.
        val position = itemPosition
        // A leading 0 or 1 marks whether a position name follows, so null survives the round trip;
        // LAST is written as 1 followed by the string LAST.
        if (position == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(position.name)
        }
    }

    override fun toString(): String {
        return "TrainingExercise(exerciseId=$exerciseId, uniqueId=$uniqueId, name=$name, " +
                "description=$description, type=$type, icon=$icon, previewDuration=$previewDuration, " +
                "duration=$duration, previewVideos=$previewVideos, energyExpenditure=$energyExpenditure, " +
                "equipment=$equipment, videos=$videos, audios=$audios, isCompleted=$isCompleted, " +
                "isSkipped=$skipped, isInSeries=$isInSeries, itemPosition=$itemPosition)"
    }

    /**
     * Compares every constructor field, including the mutable flags, so two copies of the same
     * exercise stop being equal once one of them is marked completed or skipped.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingExercise) return false

        if (exerciseId != other.exerciseId) return false
        if (uniqueId != other.uniqueId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (icon != other.icon) return false
        if (previewDuration != other.previewDuration) return false
        if (duration != other.duration) return false
        if (previewVideos != other.previewVideos) return false
        if (energyExpenditure != other.energyExpenditure) return false
        if (equipment != other.equipment) return false
        if (videos != other.videos) return false
        if (audios != other.audios) return false
        if (isCompleted != other.isCompleted) return false
        if (skipped != other.skipped) return false
        if (isInSeries != other.isInSeries) return false
        if (itemPosition != other.itemPosition) return false

        return true
    }

    /**
     * Starts from exerciseId, and each step takes 31 times the running result plus the next
     * field's hash. With exerciseId 5, the first step gives 155 plus the uniqueId hash. Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = exerciseId
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + previewDuration
        result = 31 * result + duration
        result = 31 * result + previewVideos.hashCode()
        result = 31 * result + energyExpenditure
        result = 31 * result + equipment.hashCode()
        result = 31 * result + videos.hashCode()
        result = 31 * result + audios.hashCode()
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isCompleted) 1 else 0)
        result = 31 * result + (if (skipped) 1 else 0)
        result = 31 * result + (if (isInSeries) 1 else 0)
        // A null position contributes 0.
        result = 31 * result + (itemPosition?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingExercise> = ExerciseCreator()
    }

    private class ExerciseCreator : Parcelable.Creator<TrainingExercise> {

        override fun newArray(size: Int): Array<out TrainingExercise?> {
            return arrayOfNulls(size)
        }

        /**
         * Mirrors writeToParcel field by field; readString returns a nullable value, and each !!
         * below throws NullPointerException if the parcel held null at that place.
         */
        override fun createFromParcel(parcel: Parcel): TrainingExercise {
            val id = parcel.readInt()
            val uniqueId = parcel.readString()
            val name = parcel.readString()
            val description = parcel.readString()
            val type = ExerciseItemType.valueOf(parcel.readString()!!)
            val icon = parcel.readString()
            val previewDuration = parcel.readInt()
            val duration = parcel.readInt()
            val previewVideos = parcel.createStringArrayList()
            val energyExpenditure = parcel.readInt()
            val equipment = ArrayList<TrainingExerciseEquipment>().apply {
                // The range reads the count once when it is built, and each loop pass then
                // consumes one nested element from the parcel.
                for (i in 0 until parcel.readInt())
                    add(TrainingExerciseEquipment.CREATOR.createFromParcel(parcel))
            }
            val videos = ArrayList<TrainingVideo>().apply {
                for (i in 0 until parcel.readInt())
                    add(TrainingVideo.CREATOR.createFromParcel(parcel))
            }
            val audios = ArrayList<TrainingAudio>().apply {
                for (i in 0 until parcel.readInt())
                    add(TrainingAudio.CREATOR.createFromParcel(parcel))
            }
            val completed = parcel.readInt() != 0
            val skipped = parcel.readInt() != 0
            val inSeries = parcel.readInt() != 0
            // Reads the presence flag first; a 0 means no name follows and the position stays
            // null.
            val itemPosition =
                if (parcel.readInt() == 0) null
                else ItemPosition.valueOf(parcel.readString()!!)

            // Arguments are positional and must follow the constructor's parameter order.
            return TrainingExercise(
                id,
                uniqueId!!,
                name!!,
                description!!,
                type,
                icon!!,
                previewDuration,
                duration,
                previewVideos!!,
                energyExpenditure,
                equipment,
                videos,
                audios,
                completed,
                skipped,
                inSeries,
                itemPosition
            )
        }
    }
}
