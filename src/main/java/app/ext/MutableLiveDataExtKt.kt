/*
 * Posts a new UnitEvent, or an Event wrapping a value, through postValue.
 */
package app.ext

import androidx.lifecycle.MutableLiveData
import app.event.Event
import app.event.UnitEvent

fun MutableLiveData<UnitEvent>.postUnitEvent() {
    postValue(UnitEvent())
}

fun <T: Any> MutableLiveData<Event<T>>.postValueEvent(value: T) {
    postValue(Event(value))
}
