/*
 * Wraps `SharedPreferences` with one method per value type. Each write opens its own androidx
 * `edit` block, which ends with `apply()` by default, so writes are saved asynchronously and one
 * at a time. Doubles are stored as strings because `SharedPreferences` has no double type, and
 * `getDouble` parses them back. Serializable values go through the `app.ext` extension functions.
 */
package network

import android.content.SharedPreferences
import androidx.core.content.edit
import app.ext.getSerializable
import app.ext.putSerializable
import java.io.Serializable

class PreferencesWrapper(private val sharedPreferences: SharedPreferences) {

    fun putBoolean(key: String, value: Boolean) {
        // Separate `edit` blocks mean that several puts in a row produce several `apply()` calls,
        // not one batched write.
        sharedPreferences.edit {
            putBoolean(key, value)
        }

    }

    fun putDouble(key: String, value: Double) {
        sharedPreferences.edit {
            // Stored as text, for example 1.5 becomes "1.5"; reading it with `getString` returns
            // that text.
            putString(key, value.toString())
        }
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit {
            putInt(key, value)
        }
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit {
            putLong(key, value)
        }
    }

    fun putSerializable(key: String, value: Serializable) {
        sharedPreferences.edit {
            this.putSerializable(key, value)
        }
    }

    /**
     * In `SharedPreferences`, passing a null value removes the key.
     */
    fun putString(key: String, value: String?) {
        sharedPreferences.edit {
            putString(key, value)
        }
    }

    fun putStringSet(key: String, defValue: Set<String>) {
        sharedPreferences.edit {
            putStringSet(key, defValue)
        }
    }

    fun remove(key: String) {
        sharedPreferences.edit {
            remove(key)
        }
    }

    operator fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun getAll(): Map<String, *> {
        return sharedPreferences.all
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun getDouble(key: String, defValue: Double): Double {
        // A missing key yields `defValue` through its string form. A stored string that cannot be
        // parsed, such as "abc", yields 0.0, not `defValue`.
        return sharedPreferences.getString(key, defValue.toString())?.toDoubleOrNull() ?: 0.0
    }

    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    fun <T> getSerializable(key: String, type: Class<T>): T? where T: Serializable {
       return sharedPreferences.getSerializable<T>(key, type)
    }

    fun getString(key: String, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun getStringSet(key: String, defValue: Set<String>): Set<String> {
        // If `getStringSet` returns null, `defValue` is returned, so callers always get a non-null
        // set.
        return sharedPreferences.getStringSet(key, defValue) ?: defValue
    }

    companion object

}
