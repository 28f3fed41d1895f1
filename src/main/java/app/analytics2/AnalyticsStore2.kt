/*
 * Declares what an analytics store must provide: the user ID and properties, two event-logging
 * calls, and advertising-ID lookup.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

interface AnalyticsStore2 {
    fun setUserId(id: String)
    fun setUserProperty(name: String, value: String)

    fun logEvent(name: String, bundle: Bundle)
    fun logFirebaseEvent(name: String, bundle: Bundle)

    /**
     * Callers must handle the Play Services and I/O exceptions declared here, and must accept a
     * null ID.
     */
    @Throws(GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class, IOException::class)
    fun getAdvertisingId(context: Context): String?
}
