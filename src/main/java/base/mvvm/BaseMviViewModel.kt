/*
 * Turns incoming events into state through reducers: sendEvent pushes into a shared flow, mapEvent
 * makes one reducer per event, any effect that reducer holds is sent to a channel, and then the
 * reducer folds the previous state into the next one. State is collected eagerly in the ViewModel
 * scope, so reducers run even with no observer.
 */
package base.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

abstract class BaseMviViewModel<Event, State, Effect>(
    initialState: State
) : BaseViewModel() {

    /**
     * With 64 extra slots and oldest-dropping, emitting never suspends or fails; a burst beyond
     * that loses the earliest pending events.
     */
    private val events = MutableSharedFlow<Event>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Each event becomes a reducer; its effect (if any) is sent first, then it produces the next state.
    val state: Flow<State> = events
        .map(::mapEvent)
        .emitEffect()
        .emitNewState(initialState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    private fun Flow<StateReducer<State, Effect>>.emitEffect() = onEach { reducer ->
        reducer.consumeEffect()?.let { effectChannel.send(it) }
    }

    private fun Flow<StateReducer<State, Effect>>.emitNewState(
        initialState: State
    ): Flow<State> = scan(initialState) { state, reducer -> reducer.reduce(state) }


    fun sendEvent(
        event: Event
    ) {
        events.tryEmit(event)
    }

    protected abstract fun mapEvent(event: Event): StateReducer<State, Effect>


}
