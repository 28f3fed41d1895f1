/*
 * Injectable wrapper over Gson; fromJson takes a TypeToken so that generic types such as lists
 * keep their element type at runtime.
 */
package app.json

import javax.inject.Inject

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonConverter @Inject constructor(private val gson: Gson) {
    fun <T> fromJson(jsonString: String, typeToken: TypeToken<T>): T {
        return gson.fromJson(jsonString, typeToken.type)
    }

    fun <T> toJson(data: T): String {
        return gson.toJson(data)
    }
}
