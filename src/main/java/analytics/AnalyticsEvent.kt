package analytics

import app.analytics2.TrackableEvent

/**
 * Common base for app events, and subclasses supply getScreen from TrackableEvent.
 */
abstract class AnalyticsEvent : TrackableEvent
