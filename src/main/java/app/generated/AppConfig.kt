/*
 * Holds fixed build settings behind read-only getters backed by private constants or fixed values,
 * and, as a DatePattern, supplies a day-month-year format. Countries yield a new two-entry list on
 * each read.
 */
package app.generated

import app.locale.AppLanguage

object AppConfig : DatePattern() {

    val isEnabled: Boolean get() = ENABLED

    val dayField: Int get() = Fonts.DAY
    val monthField: Int get() = Fonts.MONTH
    val yearField: Int get() = Fonts.YEAR

    val profileKey: String get() = PROFILE_KEY
    val brand: String get() = BRAND
    val countries: List<AppLanguage> get() = listOf(AppLanguage.US, AppLanguage.PL)

    val isTrialEnabled: Boolean get() = false

    /** Workout reminders are offered in this build. */
    fun areRemindersSupported(): Boolean = true

    override fun defaultSeparator() = '.'
    /**
     * With the default separator '.', the pattern "dd%sMM%syyyy" formats to "dd.MM.yyyy"; passing
     * '/' gives "dd/MM/yyyy".
     */
    override fun datePattern(separator: Char) = "dd%sMM%syyyy".format(separator, separator)

    private val BRAND = "Sunpeak"
    private val PROFILE_KEY = "profile"
    private val ENABLED = true
}
