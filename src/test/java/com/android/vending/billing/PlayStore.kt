package com.android.vending.billing

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

/**
 * Puts the Play Store stand-in ([InAppBillingService]) on the Robolectric device: the store's
 * package with its billing service, bound to the stand-in when the billing library binds.
 */
object PlayStore {

    /**
     * [catalogue] holds the store's products as Play's SKU details JSON (productId, type "subs" or
     * "inapp", price, price_amount_micros, price_currency_code, subscriptionPeriod, ...): the
     * purchase ids of the backend's products.
     */
    fun install(application: Application, catalogue: List<String>): InAppBillingService {
        val service = InAppBillingService()
        catalogue.forEach(service::addSkuDetails)
        val component = ComponentName(InAppBillingService.PACKAGE, InAppBillingService::class.java.name)
        val packageManager = shadowOf(application.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = InAppBillingService.PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = InAppBillingService.PACKAGE }
        })
        packageManager.addServiceIfNotPresent(component)
        packageManager.addIntentFilterForService(component, IntentFilter(InAppBillingService.BIND_ACTION))
        // The billing library binds with the resolved component set on its intent.
        val bind = Intent(InAppBillingService.BIND_ACTION).setPackage(InAppBillingService.PACKAGE).setComponent(component)
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, component, service)
        return service
    }
}
