package app.device

import app.data2.DietApiClient
import app.usecase2.UseCase
import kg.l_2
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper
import network.PreferencesWrapper

class UnregisterDeviceToken(
    private val preferences: PreferencesWrapper,
    private val userService: DietApiClient
) : UseCase<l_2<DeviceRemoveResponseWrapper>, Unit>() {

    /**
     * Without a stored token removeDevice is never called and the result is built from an empty
     * wrapper.
     */
    override fun run(params: Unit): l_2<DeviceRemoveResponseWrapper> =
        getStoredDeviceToken()
            ?.let { token ->
                userService
                    .removeDevice(token)
                    .J { emptyRemoveResponse(it) }
            }
            ?: l_2.F(DeviceRemoveResponseWrapper())

    /**
     * An empty stored string counts as no token.
     */
    private fun getStoredDeviceToken(): String? =
        preferences
            .getString("pref_device_token", null)
            ?.takeIf { it.isNotEmpty() }

    /**
     * Any Throwable becomes an empty wrapper.
     */
    private fun emptyRemoveResponse(it: Throwable): DeviceRemoveResponseWrapper =
        DeviceRemoveResponseWrapper()
}
