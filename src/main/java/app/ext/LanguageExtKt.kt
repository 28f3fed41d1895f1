/*
 * Checks an AppLanguage against AppConfig.countries and maps each language to a label resource id;
 * EN and US share the English label.
 */
package app.ext

import app.generated.AppConfig
import app.generated.ResourceIds
import app.locale.AppLanguage

fun AppLanguage.isInSupportedLanguages() = AppConfig.countries.contains(this)

fun AppLanguage.getLanguageLabelRes(): Int {
    return when(this) {
        AppLanguage.EN -> ResourceIds.languageEnglish
        AppLanguage.US -> ResourceIds.languageEnglish
        AppLanguage.PL -> ResourceIds.languagePolish
        AppLanguage.DE -> ResourceIds.languageGerman
        AppLanguage.CS -> ResourceIds.languageCzech
    }
}
