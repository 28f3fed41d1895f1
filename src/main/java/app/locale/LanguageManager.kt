/*
 * Stores the chosen app language in SharedPreferences and applies it to a Context's locale.
 * attachBaseContext loads the saved language, falling back to the device language or "us".
 * wrapWithLanguage then writes the language back and returns a context set to its language code.
 * That context comes from createConfigurationContext on API 24 and above, or from the same context
 * after updating its resources in place on older versions. Both paths also set the JVM default
 * Locale.
 */
package app.locale

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.content.edit
import app.ext.isInSupportedLanguages
import app.info.BuildVariant
import java.util.Locale

class LanguageManager(
  private val sharedPreferences: SharedPreferences
) {
  companion object {
    private const val SETTINGS_LANG = "pref-lang"
  }

  private fun loadLanguage(): AppLanguage {
    val deviceLanguage = defaultLanguageCode()

    var lang = sharedPreferences.getString(SETTINGS_LANG, deviceLanguage)!!

    // These build variants show US English in place of plain English
    val usesUsEnglish = BuildVariant.isGwj() || BuildVariant.isMaxx()
    // On these variants a stored "en" becomes "us", so fromCode picks US with Sunday as the first
    // weekday.
    if (usesUsEnglish && lang == "en") {
      lang = "us"
    }

    // A stored code that matches no enum name makes the !! throw here.
    return AppLanguage.fromCode(lang)!!
  }

  @TargetApi(Build.VERSION_CODES.N)
  private fun createConfigContext(context: Context, lang: String): Context {
    val locale = Locale(lang)
    // This changes the process-wide default, which systemLanguageCode reads later. After this, the
    // fallback follows the app language and not the device language.
    Locale.setDefault(locale)

    val configuration: Configuration = context.resources.configuration
    configuration.setLocale(locale)

    return context.createConfigurationContext(configuration)
  }

  @Suppress("DEPRECATION")
  private fun applyLegacyConfig(context: Context, language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)

    val resources: Resources = context.resources

    val configuration: Configuration = resources.configuration
    configuration.setLocale(locale)

    val displayMetrics = resources.displayMetrics
    resources.updateConfiguration(configuration, displayMetrics)

    return context
  }

  fun wrapWithLanguage(baseContext: Context, language: AppLanguage): Context {
    // The commit is synchronous, so the value is saved before the context is returned. It is saved
    // as toString, for example US as "us", which fromCode reads back.
    sharedPreferences.edit(commit = true) {
      putString(SETTINGS_LANG, language.toString())
    }

    // EN and US both give the locale "en". They differ only in the enum that was stored.
    val langCode = language.lang.lowercase()
    return if (Build.VERSION.SDK_INT >= 24) {
      createConfigContext(baseContext, langCode)
    } else {
      applyLegacyConfig(baseContext, langCode)
    }
  }

  /**
   * For example, a device set to "de" gives "de" if isInSupportedLanguages reports DE as
   * supported, otherwise "us".
   */
  private fun defaultLanguageCode() =
    if (isSystemLanguageSupported()) systemLanguageCode() else "us"

  private fun systemLanguageCode() = Locale.getDefault().language

  private fun isSystemLanguageSupported() =
    AppLanguage.fromCode(systemLanguageCode())?.isInSupportedLanguages() ?: false

  fun attachBaseContext(baseContext: Context): Context {
    val language = loadLanguage()
    return wrapWithLanguage(baseContext, language)
  }

  /**
   * Every read loads from preferences again, so a new value shows up after wrapWithLanguage.
   */
  val language: AppLanguage
    get() = loadLanguage()
}
