/*
 * Reads a stored GeneralConfig from preferences and reports whether its training-filters feature
 * flag is on.
 */
package app.training

import javax.inject.Inject

import app.config.GeneralConfig
import app.usecase2.NoParamsUseCase
import network.PreferencesWrapper

class GeneralConfigUseCase @Inject constructor(
        private val preferences: PreferencesWrapper
) : NoParamsUseCase<Boolean>() {

    override fun run(params: Unit): Boolean {
        val generalConfig =
                preferences.getSerializable(
                        "pref_general_config", GeneralConfig::class.java
                )

        // When no config is stored or it has no features block, the result defaults to true.
        return generalConfig?.features?.trainingFilters ?: true
    }
}
