/*
 * Turns a hex color string, with or without a leading '#', into an Android color int. Three-digit
 * forms are expanded, and the alpha can be replaced as an option.
 */
package app.progress2

import android.graphics.Color
import androidx.core.graphics.ColorUtils

fun String.parseColor(alpha: Float? = null): Int {
    val withHash = ensureHashPrefix()
    val normalized = withHash.normalizeHex()
    val base = Color.parseColor(normalized)
    // Alpha 0.5 gives (255 * 0.5).toInt() = 127 as the alpha byte; a null alpha keeps the parsed
    // color as it is.
    return alpha?.let { ColorUtils.setAlphaComponent(base, (255 * it).toInt()) } ?: base
}

private fun String.ensureHashPrefix(): String =
    if (first() == '#') this else "#$this"

// Expands #RGB to #RRGGBB; anything not #RRGGBB or #AARRGGBB falls back to black
private fun String.normalizeHex(): String = when (length) {
    // For example, "#f0a" becomes "#ff00aa".
    4 -> replace(Regex("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])"), "#\$1\$1\$2\$2\$3\$3")
    7, 9 -> this
    else -> "#000000"
}
