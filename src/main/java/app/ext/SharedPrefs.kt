/*
 * Store objects in SharedPreferences as Gson JSON strings and read them back into a given class.
 */
package app.ext

import android.content.SharedPreferences
import com.google.gson.Gson
import java.io.Serializable

fun <T : Serializable> SharedPreferences.getSerializable(key: String, type: Class<T>): T? {
    // A missing key yields null without any parsing.
    return this.getString(key, null)?.fromJson(type)
}

fun SharedPreferences.Editor.putSerializable(key: String, o: Serializable?): SharedPreferences.Editor {
    // A null object stores a null string under the key.
    putString(key, o?.toJson())
    return this
}

fun <T : Serializable> String.fromJson(type: Class<T>): T {
    return Gson().fromJson(this, type)
}

fun Serializable.toJson(): String {
    return Gson().toJson(this)
}
