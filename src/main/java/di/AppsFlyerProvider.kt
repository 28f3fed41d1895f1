/*
 * Hands out the AppsFlyerLib instance from its getInstance accessor.
 */
package di

import com.appsflyer.AppsFlyerLib

object AppsFlyerProvider {
    fun provideAppsFlyer(): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
    }
}
