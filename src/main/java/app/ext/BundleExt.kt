/*
 * Turn a Bundle into a brace-wrapped key=value string or into a HashMap, both by walking its key
 * set.
 */
package app.ext

import android.os.Bundle

fun Bundle.toPrettyString(): String {
    return keySet().joinToString(", ", "{", "}") { s -> "$s=${get(s)}" }
}

fun Bundle.toHashMap(): HashMap<String, Any> {
    val result = HashMap<String, Any>()
    for (key in keySet()) {
        // A key mapped to null makes the !! throw.
        result[key] = get(key)!!
    }
    return result
}
