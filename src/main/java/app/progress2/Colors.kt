package app.progress2

/**
 * Returns the input unchanged.
 */
fun normalizeColor(color: String): String = color
