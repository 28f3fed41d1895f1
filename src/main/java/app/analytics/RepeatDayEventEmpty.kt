/*
 * A single shared instance of the repeat-day event, with no extra params.
 */
package app.analytics

internal object RepeatDayEventEmpty : RepeatDayEventBase()
