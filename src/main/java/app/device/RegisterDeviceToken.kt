/*
 * Registers a device token with the server. A non-empty token passed in is used as given, and a
 * null or empty one is replaced by DeviceRecognizer's result. The token is stored under
 * pref_device_token before the server call, so it stays saved even if registration then fails. Any
 * error, from recognition or from the server, becomes an empty DeviceAddResponseWrapper.
 */
package app.device

import javax.inject.Inject

import app.data2.DietApiClient
import app.info.DeviceInfo
import device.DeviceRecognizer
import app.usecase2.UseCase
import io.reactivex.Observable
import io.reactivex.Single
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import network.PreferencesWrapper

class RegisterDeviceToken @Inject constructor(
    private val preferences: PreferencesWrapper,
    private val deviceRecognizer: DeviceRecognizer,
    private val userService: DietApiClient
) : UseCase<Observable<DeviceAddResponseWrapper>, String?>() {

    override fun run(params: String?): Observable<DeviceAddResponseWrapper> = prepareNewToken(params)
        .doOnSuccess { storeToken(it) }
        .flatMapObservable { registerDevice(it) }
        .onErrorReturn { emptyAddResponse(it) }

    private fun prepareNewToken(token: String?): Single<String> =
        token?.takeIf { it.isNotEmpty() }?.let { Single.just(it) }
            ?: deviceRecognizer.recognize()

    private fun storeToken(token: String) {
        // UnregisterDeviceToken reads this same key, so the two must stay identical.
        preferences.putString("pref_device_token", token)
    }

    private fun registerDevice(token: String): Observable<DeviceAddResponseWrapper> =
        userService.addDevice(token, DeviceInfo.describe()).toObservable()

    private fun emptyAddResponse(it: Throwable): DeviceAddResponseWrapper = DeviceAddResponseWrapper()
}
