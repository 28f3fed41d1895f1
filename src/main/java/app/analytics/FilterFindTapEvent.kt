/*
 * Single shared instance, since the event carries no per-call data.
 */
package app.analytics

object FilterFindTapEvent : FilterFindBaseEvent()
