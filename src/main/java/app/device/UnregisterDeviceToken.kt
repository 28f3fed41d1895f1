/*
 * Asks the server to remove the device token saved in preferences. When no token is stored, or the
 * stored one is empty, it emits an empty DeviceRemoveResponseWrapper without calling the server. A
 * failed removal is also replaced by an empty response, so callers never receive an error.
 */
package app.device

import javax.inject.Inject

import app.data2.DietApiClient
import app.usecase2.UseCase
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper
import network.PreferencesWrapper

class UnregisterDeviceToken @Inject constructor(
    private val preferences: PreferencesWrapper,
    private val userService: DietApiClient
) : UseCase<Observable<DeviceRemoveResponseWrapper>, Unit>() {

    override fun run(params: Unit): Observable<DeviceRemoveResponseWrapper> =
        getStoredDeviceToken()
            ?.let { token ->
                userService
                    .removeDevice(token)
                    .toObservable()
                    .onErrorReturn { emptyRemoveResponse(it) }
            }
            ?: Observable.just(DeviceRemoveResponseWrapper())

    /**
     * Reads the key RegisterDeviceToken writes. The stored value is left in place after removal.
     */
    private fun getStoredDeviceToken(): String? =
        preferences
            .getString("pref_device_token", null)
            ?.takeIf { it.isNotEmpty() }

    private fun emptyRemoveResponse(it: Throwable): DeviceRemoveResponseWrapper =
        DeviceRemoveResponseWrapper()
}
