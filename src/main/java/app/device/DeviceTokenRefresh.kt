/*
 * Replaces the device token registered on the server with a new one: it first removes the stored
 * token, then registers the given token. Any failure is turned into normal completion, so callers
 * never see an error.
 */
package app.device

import javax.inject.Inject

import app.usecase2.UseCase
import io.reactivex.Completable
import io.reactivex.ObservableSource
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper

class DeviceTokenRefresh @Inject constructor(
    private val unregisterCurrentDeviceToken: UnregisterDeviceToken,
    private val registerDeviceToken: RegisterDeviceToken
) : UseCase<Completable, String>() {

    /**
     * flatMap starts registration only after the removal emits, and ignoreElements drops the add
     * responses.
     */
    override fun run(params: String): Completable = unregisterCurrentDeviceToken.invoke(Unit)
        .flatMap { registerAfterRemoval(params, it) }
        .ignoreElements()
        .onErrorComplete()

    private fun registerAfterRemoval(params: String, response: DeviceRemoveResponseWrapper): ObservableSource<DeviceAddResponseWrapper> =
        registerDeviceToken.invoke(params)
}
