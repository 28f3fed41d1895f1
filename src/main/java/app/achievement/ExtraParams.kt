/*
 * Holds string-only key/value parameters that can be built from a Map or a Bundle, or carried
 * inside a Parcel. Equality and hash code depend only on the map contents. writeToParcel and
 * ExtraParamsCreator must agree on one layout: an entry count, then alternating key and value
 * strings.
 */
package app.achievement

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

internal class ExtraParams(
    private val map : HashMap<String, String> = HashMap()
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExtraParams> = ExtraParamsCreator()

    }

    /**
     * Copies the input, so later changes to the caller's map don't reach this instance.
     */
    constructor(map : Map<String, String>) : this(
        map = HashMap(map)
    )

    constructor(data: Bundle) : this() {
        data.keySet().forEach { key ->
            // Only string values are kept
            val value = data.get(key) as? String ?: return@forEach
            map[key] = value
        }
    }

    /**
     * Returns null when the key is absent.
     */
    fun getParam(key : String) : String? = map[key]

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ExtraParams -> return false
            map != other.map -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = "ExtraParams(map=$map)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(map.size)
        map.forEach { (key, value) ->
            out.writeString(key)
            out.writeString(value)
        }
    }

    internal class ExtraParamsCreator : Parcelable.Creator<ExtraParams> {

        override fun newArray(size : Int): Array<ExtraParams?> = arrayOfNulls(size)

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExtraParams {
            val size = parcel.readInt()
            val map = HashMap<String?, String?>(size)
            repeat(size) {
                // The key is read before the value, matching the write order; with a count of 0
                // the map stays empty.
                map[parcel.readString()] = parcel.readString()
            }
            return ExtraParams(map = map as HashMap<String, String>)
        }
    }
}
