/*
 * Reads the device manufacturer, model and SDK level from android.os.Build; describe joins
 * manufacturer and model.
 */
package app.info

import android.os.Build

object DeviceInfo {

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getModel(): String = Build.MODEL

    fun describe(): String =
        "${getManufacturer()} - ${getModel()}"

    fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
