/*
 * Holds feature flags as serializable configuration; training filters default on.
 */
package app.config

import java.io.Serializable

data class GeneralConfig(
    val features: Features = Features()
) : Serializable {
    data class Features(
        val trainingFilters: Boolean = true,
    ) : Serializable
}
