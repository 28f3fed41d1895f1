/*
 * Passes language, plan id and day id unchanged to StretchScreenEvent.
 */
package app.analytics

import app.locale.AppLanguage

class TrainingLanguageEvent(language: AppLanguage, planId: Int, dayId: Int)
    : StretchScreenEvent(language, planId, dayId)
