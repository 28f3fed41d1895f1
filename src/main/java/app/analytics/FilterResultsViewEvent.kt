/*
 * Singleton screen event for FilterResults, since it has no arguments to carry.
 */
package app.analytics

object FilterResultsViewEvent : FilterResultsBaseEvent()
