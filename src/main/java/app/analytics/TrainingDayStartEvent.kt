/*
 * Passes the language and the plan and day ids unchanged to TrainingEnd.
 */
package app.analytics

import app.locale.AppLanguage

 class TrainingDayStartEvent(language: AppLanguage, planId: Int, dayId: Int) :  TrainingEnd(language, planId, dayId)
