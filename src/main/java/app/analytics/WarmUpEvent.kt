/*
 * Passes the language and the plan and day ids unchanged to WarmUpScreenEvent.
 */
package app.analytics

import app.locale.AppLanguage

internal class WarmUpEvent(language: AppLanguage, planId: Int, dayId: Int) :
    WarmUpScreenEvent(language, planId, dayId)
