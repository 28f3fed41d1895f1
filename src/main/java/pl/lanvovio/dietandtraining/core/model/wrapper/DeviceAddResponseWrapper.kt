/*
 * Wraps a device-add reply whose private numeric flag means success only when it equals 1.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

data class DeviceAddResponseWrapper(
    val message: String? = null,
    private val addDevice: Int? = 0
) {

    fun isDeviceAdded(): Boolean {
        return addDevice == 1
    }
}
