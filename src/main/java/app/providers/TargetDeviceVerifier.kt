/*
 * Reports whether Build.MANUFACTURER, lowercased with Locale.ROOT, is one of the listed names; for
 * example Xiaomi becomes xiaomi and matches, while any unlisted brand returns false.
 */
package app.providers

import javax.inject.Inject

import android.os.Build
import app.usecase2.UseCase
import java.util.Locale

class TargetDeviceVerifier @Inject constructor() : UseCase<Boolean, UseCase.NoParams>() {

    private val aggressiveManufacturers = listOf("xiaomi", "oppo", "vivo", "letv", "honor")

    private fun isAggressiveDevice(): Boolean {
        return aggressiveManufacturers.contains(Build.MANUFACTURER.lowercase(Locale.ROOT))
    }

    override fun run(params: UseCase.NoParams): Boolean {
        return isAggressiveDevice()
    }
}
