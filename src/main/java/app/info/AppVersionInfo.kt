/*
 * Exposes the version name and build time from BaseApplication, and joins them as "name (time)".
 */
package app.info

import pl.lanvovio.dietandtraining.BaseApplication

object AppVersionInfo {

    fun getVersionName(): String = BaseApplication.versionName

    fun getBuildTime(): Long = BaseApplication.buildTime

    fun getVersionLabel(): String = "${getVersionName()} (${getBuildTime()})"
}
