/*
 * Holds a training file's id, title, url and type string, and parcels them as one int plus three
 * strings that FileCreator reads back in the same order. All four fields decide equality and hash.
 */
package training2

import android.os.Parcel
import android.os.Parcelable

class TrainingFile(
    private val id: Int,
    private val title: String,
    private val url: String,
    private val type: String
) : Parcelable {

    fun getId(): Int {
        return id
    }

    fun getTitle(): String {
        return title
    }

    fun getType(): String {
        return type
    }

    fun getUrl(): String {
        return url
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel: id, title, url, type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(url)
        out.writeString(type)
    }

    override fun toString(): String {
        return "TrainingFile(id=$id, title=$title, url=$url, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingFile) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Starts from id and folds in each string's hash after multiplying by 31; id 2 gives 62 plus
     * the title hash after the first step.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingFile> = FileCreator()
    }

    private class FileCreator : Parcelable.Creator<TrainingFile> {

        override fun newArray(size: Int): Array<out TrainingFile?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TrainingFile {
            val id = parcel.readInt()
            val title = parcel.readString()
            val url = parcel.readString()
            val type = parcel.readString()
            // All three strings are required; a null read for any of them throws
            // NullPointerException here rather than producing a partial object.
            return TrainingFile(id, title!!, url!!, type!!)
        }
    }
}
