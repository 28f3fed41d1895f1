package intensity

/**
 * A workout's intensity as the settings list it (order is the row index) and as the API names it.
 */
enum class Intensity(val order: Int) {
    LOW(0), MEDIUM(1), HIGH(2);

    /** The value the API takes for this intensity. */
    fun getName(): String = name.lowercase()

    companion object {
        /** An order outside the list falls back to LOW. */
        fun orderOf(order: Int): Intensity = values().firstOrNull { it.order == order } ?: LOW
    }
}
