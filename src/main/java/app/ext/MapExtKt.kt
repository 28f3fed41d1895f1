/*
 * Turns a map into a Bundle, one entry per key.
 */
package app.ext

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle(): Bundle {
    return bundleOf(*toList().toTypedArray())
}
