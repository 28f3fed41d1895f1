package app.device

import app.usecase2.UseCase
import kg.b_2
import kg.o_2
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper

class DeviceTokenRefresh(
    private val unregisterCurrentDeviceToken: UnregisterDeviceToken,
    private val registerDeviceToken: RegisterDeviceToken
) : UseCase<b_2, String>() {

    /**
     * The stored token is removed first; registering params starts from the removal response, so
     * it runs only after removal yields one.
     */
    override fun run(params: String): b_2 = unregisterCurrentDeviceToken.invoke2(Unit)
        .s { registerAfterRemoval(params, it) }
        .B()
        .i()

    private fun registerAfterRemoval(params: String, response: DeviceRemoveResponseWrapper): o_2<DeviceAddResponseWrapper> =
        registerDeviceToken.invoke2(params)
}
