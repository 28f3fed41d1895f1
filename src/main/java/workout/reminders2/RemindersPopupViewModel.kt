/*
 * Holds the reminder popup's agree and disagree signals and logs analytics for them. agree and
 * disagree always post their events, but they log analytics only after setScreenEventType has
 * stored a type.
 */
package workout.reminders2

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.UnitEvent
import app.ext.postUnitEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers

class RemindersPopupViewModel @Inject constructor() : BaseViewModel() {

    private var screenEventType: ReminderType? = null

    private val agreeEvent : MutableLiveData<UnitEvent> = MutableLiveData()
    private val disagreeEvent : MutableLiveData<UnitEvent> = MutableLiveData()

    fun disagree() {
        disagreeEvent.postUnitEvent()
        screenEventType?.let {
            logEvent(DisagreeReminderAction(it))
        }
    }

    fun agree() {
        agreeEvent.postUnitEvent()
        screenEventType?.let {
            logEvent(AgreeReminderAction(it))
        }
    }

    fun setScreenEventType(type: ReminderType) {
        screenEventType = type
        // The screen event is logged 250 ms later on the Default dispatcher, and nothing is logged
        // if the scope is cancelled first.
        viewModelScope.launch(Dispatchers.Default) {
            delay(250)
            logEvent(ReminderScreenEvent(type))
        }
    }

    /**
     * Exposed as read-only LiveData, so only this class posts events.
     */
    fun getDisagreeEvent(): LiveData<UnitEvent> = disagreeEvent

    fun getAgreeEvent(): LiveData<UnitEvent> = agreeEvent
}
