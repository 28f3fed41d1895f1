/*
 * Lists the app languages with their language code, first day of the week and clock format. EN and
 * US share the code "en" but differ in first weekday.
 */
package app.locale

import java.time.DayOfWeek

enum class AppLanguage(val lang: String, val firstDayOfWeek: DayOfWeek, val is24HourFormat: Boolean) {
  EN("en", DayOfWeek.MONDAY, false),
  US("en", DayOfWeek.SUNDAY, false),
  PL("pl", DayOfWeek.MONDAY, true),
  DE("de", DayOfWeek.MONDAY, true),
  CS("cs", DayOfWeek.MONDAY, true);

  override fun toString() = name.lowercase()

  companion object {
    private val order = listOf(PL, EN, US, DE, CS)
    fun findByName(lang: String?) = values().find { it.name == lang }

    // Lookup is by enum name, not by lang, so "us" finds US and "en" finds EN. An unknown code
    // gives null.
    fun fromCode(name: String) = findByName(name.uppercase())
  }
}
