/*
 * Holds a shared flow of one-off WebEffects for the screen to collect.
 */
package webview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class WebViewModel : ViewModel() {

    /**
     * No replay: effects sent while nobody collects are lost; a lagging collector keeps five, a
     * sixth drops the oldest.
     */
    private val mutableEffects = MutableSharedFlow<WebEffect>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val effects: SharedFlow<WebEffect> = mutableEffects

    fun sendEffect(effect: WebEffect) {
        mutableEffects.tryEmit(effect)
    }
}
