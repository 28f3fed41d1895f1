/*
 * Maps display style strings to constants; fromValue matches exactly and returns null for null or
 * unknown strings.
 */
package app.pricing3

enum class DisplayStyle(
    val value: String,
) {
    COMPLEX("complex"),
    SEPARATE("separate"),
    ;

    companion object {
        fun fromValue(value: String?): DisplayStyle? =
            value?.let { values().firstOrNull { it.value == value } }
    }
}
