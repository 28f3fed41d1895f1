/*
 * Concrete training started event that forwards its three arguments.
 */
package app.analytics

import app.locale.AppLanguage

class TrainingStartedEvent(language: AppLanguage, planId: Int, dayId: Int)
    : TrainingStartedBaseEvent(language, planId, dayId)
