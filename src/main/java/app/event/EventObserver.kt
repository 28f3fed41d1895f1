package app.event

import androidx.lifecycle.Observer

/**
 * Observer of Events that passes each event's content on only the first time it is seen.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
