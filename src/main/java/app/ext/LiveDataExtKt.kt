/*
 * Lets a lifecycle owner observe LiveData with a plain lambda; the first form takes only
 * LabeledItem values, while the second is generic.
 */
package app.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.errors.LabeledItem

fun <L: LiveData<LabeledItem>> LifecycleOwner.observeLiveData(liveData: L, body: (LabeledItem) -> Unit) {
    liveData.observe(this, { body.invoke(it) })
}


fun <T: Any, L: LiveData<T>> LifecycleOwner.observeLiveDataGeneric(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, { body.invoke(it) })
}
