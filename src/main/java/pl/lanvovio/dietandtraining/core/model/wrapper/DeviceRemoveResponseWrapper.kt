/*
 * Wraps a device-remove reply whose private numeric flag means success only when it equals 1.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

data class DeviceRemoveResponseWrapper(
    val message: String? = null,
    private val removeDevice: Int? = null
) {

    fun isDeviceRemoved(): Boolean {
        return removeDevice == 1
    }
}
