/*
 * Program kinds whose display text is the lowercased name with its first letter capitalized, so
 * STANDARD shows as Standard.
 */
package app.diet

import java.util.Locale

enum class ProgramType {
    STANDARD,
    YOGA,
    ;

    override fun toString(): String {
        return name.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
    }
}
