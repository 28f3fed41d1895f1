/*
 * Plan period enum keyed by string; fromValue compares case-sensitively and yields null on null or
 * unmatched input.
 */
package app.pricing3

enum class PlanPeriod(
    val value: String,
) {
    MODERN("modern"),
    YEARLY("yearly"),
    ;

    companion object {
        fun fromValue(value: String?): PlanPeriod? =
            value?.let { values().firstOrNull { it.value == value } }
    }
}
