/*
 * Abstract local base for events implementing the tracking library's event interface.
 */
package analytics

import app.analytics2.AnalyticsEvent as TrackableEvent

abstract class AnalyticsEvent : TrackableEvent
