package device

import io.reactivex.Single

/**
 * Gives the device's push token (TokenProvider asks Firebase Messaging for it).
 */
interface DeviceRecognizer {
    fun recognize(): Single<String>
}
