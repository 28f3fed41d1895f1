/*
 * Builds one explicit Intent for each listed component, in list order, and returns the first one
 * the package manager can resolve to an activity. The list is fixed when the object is built and
 * no other state is kept, so one instance can answer any number of calls.
 */
package autostart

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import javax.inject.Inject

/**
 * Finds the vendor screen where the user lets the app start in the background (the manufacturers
 * TargetDeviceVerifier lists). Throws ActivityNotFoundException when this device has none of them,
 * which the callers catch.
 */
class AutostartSettingsIntentResolver @Inject constructor() {

    /**
     * Order matters. When a device resolves more than one entry, for example two activities of the
     * same package, the earlier one is returned.
     */
    private val components = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
    )

    /**
     * Each intent carries FLAG_ACTIVITY_NEW_TASK, so a caller holding a non-activity Context can
     * start it. map builds every intent first, then firstOrNull stops at the first one that
     * resolves.
     */
    fun resolveIntent(context: Context): Intent {
        return components
            .map { Intent().setComponent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .firstOrNull { context.packageManager.resolveActivity(it, 0) != null }
            ?: throw ActivityNotFoundException("No autostart settings screen on this device")
    }
}
