package app.device

import app.data2.DietApiClient
import app.info.DeviceInfo
import app.recognizer.DeviceRecognizer
import app.usecase2.UseCase
import kg.l_2
import kg.r_2
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import network.PreferencesWrapper

class RegisterDeviceToken(
    private val preferences: PreferencesWrapper,
    private val deviceRecognizer: DeviceRecognizer,
    private val userService: DietApiClient
) : UseCase<l_2<DeviceAddResponseWrapper>, String?>() {

    /**
     * The token is saved under pref_device_token, the key UnregisterDeviceToken reads to remove it
     * later.
     */
    override fun run(params: String?): l_2<DeviceAddResponseWrapper> = prepareNewToken(params)
        .f { storeToken(it) }
        .k { registerDevice(it) }
        .J { emptyAddResponse(it) }

    /**
     * A null or empty token falls back to the one from deviceRecognizer.
     */
    private fun prepareNewToken(token: String?): r_2<String> =
        token?.takeIf { it.isNotEmpty() }?.let { r_2.o(it) }
            ?: deviceRecognizer.getToken()

    private fun storeToken(token: String) {
        preferences.putString("pref_device_token", token)
    }

    private fun registerDevice(token: String): l_2<DeviceAddResponseWrapper> =
        userService.addDevice(token, DeviceInfo.describe())

    /**
     * Any Throwable gives an empty wrapper; its cause is dropped.
     */
    private fun emptyAddResponse(it: Throwable): DeviceAddResponseWrapper = DeviceAddResponseWrapper()
}
