/*
 * Holds deep-link query parameters in a string map that can be filled by raw name or by
 * DeepLinkKey, read back by key, compared by content, copied into a Bundle and sent through a
 * Parcel. Writing puts the entry count first, then each key followed by its value, and the creator
 * reads them back in that same order, so the two must change together.
 */
package deeplink2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class DeepLinkParams(private val map: HashMap<String, String> = HashMap()) : Parcelable {

    fun putRaw(key: String, value: String) {
        map[key] = value
    }

    /**
     * Returns null when no value was put under this key's name.
     */
    fun getParam(param: DeepLinkKey) = map[param.key]

    fun putParam(param: DeepLinkKey, value: String) = putRaw(param.key, value)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(map.size)
        map.forEach { (key, value) ->
            out.writeString(key)
            out.writeString(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkParams) return false

        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun toString(): String {
        return "DeepLinkParams(map=$map)"
    }

    /**
     * Each entry becomes a String extra under its raw query name, so readers of the Bundle use the
     * same names as getParam.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        map.forEach { param ->
            bundle.putString(param.key, param.value)
        }
        return bundle
    }

    class DeepLinkParamsCreator : Parcelable.Creator<DeepLinkParams> {
        override fun createFromParcel(parcel: Parcel): DeepLinkParams {
            val size = parcel.readInt()
            val params = HashMap<String?, String?>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()
                params[key] = value
            }
            // Entries are stored as read, without null checks
            @Suppress("UNCHECKED_CAST")
            return DeepLinkParams(params as HashMap<String, String>)
        }

        override fun newArray(size: Int): Array<DeepLinkParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkParams> = DeepLinkParamsCreator()
    }
}
