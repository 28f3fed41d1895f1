/*
 * Base ViewModel holding an injected analytics tracker, a LiveData of labeled items, and a list of
 * Rx subscriptions that are all disposed when the ViewModel is cleared.
 */
package base.mvvm

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import app.errors.LabeledItem
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    //region Dependency Injection
    @Inject
    lateinit var analyticManager: AnalyticsTracker
    //endregion

    var eventLiveData = MutableLiveData<LabeledItem>()
        private set

    private val disposables = arrayListOf<Disposable>()

    override fun onCleared() {
        super.onCleared()
        disposables.forEach(Disposable::dispose)
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * Logs through the tracker; the bundle defaults to the event's own params.
     */
    protected fun logEvent(event: AnalyticsEvent, bundle: Bundle = event.params) {
        analyticManager.logEvent2(eventType = event, bundle = bundle)
    }
}
