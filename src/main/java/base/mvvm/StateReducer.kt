/*
 * A single state transition, optionally carrying one side effect.
 */
package base.mvvm

interface StateReducer<State, Effect> {
    suspend fun reduce(oldState: State): State

    fun consumeEffect(): Effect? = null
}
