/*
 * Drives the access settings screen as an MVI loop: each Event maps to a StateReducer that yields
 * the next State and may emit one Effect. Async work runs in viewModelScope and reports back
 * through sendEvent, pairing Init with UpdateActiveServices and OnManageSubscriptionClicked with
 * GotManageSubscriptionUrl. The first event of each pair only marks loading; the second clears it
 * and applies the result.
 */
package accesssettings

import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import app.routing.HostManager
import base.mvvm.BaseMviViewModel
import base.mvvm.StateReducer
import kotlinx.coroutines.launch
import navigation.AppRoute
import services.ActiveServices

class AccessSettingsViewModel @Inject constructor() : BaseMviViewModel<Event, State, Effect>(State.INITIAL) {

    /**
     * These lateinit collaborators must be assigned before an event that uses them is mapped, or
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var coordinator: ActiveServicesCoordinator

    private lateinit var subscriptionsUseCase: CheckoutUrlUseCase

    private lateinit var subscriptionRepository: HostManager

    override fun mapEvent(event: Event): StateReducer<State, Effect> {
        return when (event) {
            Event.Init -> processInitEvent()
            is Event.UpdateActiveServices -> processUpdateActiveServices(event.services)
            Event.Reset -> processResetEvent()
            is Event.OnManageSubscriptionClicked -> processManageSubscriptionEvent(event.id)
            is Event.GotManageSubscriptionUrl -> processGotManageSubscriptionUrl(event.url)
        }
    }

    private fun processInitEvent(): StateReducer<State, Effect> {
        // The Result is fed back as an event rather than applied here, so every state change goes
        // through a reducer.
        viewModelScope.launch {
            val result = coordinator(Unit)
            sendEvent(Event.UpdateActiveServices(result))
        }
        return object : StateReducer<State, Effect> {
            override suspend fun reduce(oldState: State): State {
                return oldState.copy(isLoading = true, isError = false)
            }
        }
    }

    private fun processManageSubscriptionEvent(id: Int): StateReducer<State, Effect> {
        viewModelScope.launch {
            // The checkout request carries the clicked id and the URL that subscriptionRepository
            // builds from the ManageSubscription route path.
            val result = subscriptionsUseCase(
                CheckoutUrlUseCase.Params(
                    id,
                    subscriptionRepository.buildUrl(AppRoute.ManageSubscription().path)
                )
            )
            sendEvent(Event.GotManageSubscriptionUrl(result))
        }
        return object : StateReducer<State, Effect> {
            override suspend fun reduce(oldState: State): State {
                return oldState.copy(isLoading = true, isError = false)
            }
        }
    }

    private fun processUpdateActiveServices(services: Result<ActiveServices>) =
        object : StateReducer<State, Effect> {
            override suspend fun reduce(oldState: State): State {
                // On failure getOrNull is null, so both has flags become false and data null; a
                // success with empty accesses and one subscription gives hasAccess false,
                // hasSubscription true. The last argument is positional and fills data.
                return oldState.copy(
                    isLoading = false,
                    isError = services.isFailure,
                    hasAccess = !services.getOrNull()?.accesses.isNullOrEmpty(),
                    hasSubscription = !services.getOrNull()?.subscriptions.isNullOrEmpty(),
                    services.getOrNull()
                )
            }
        }

    private fun processGotManageSubscriptionUrl(url: Result<String>): StateReducer<State, Effect> {
        return object : StateReducer<State, Effect> {
            override suspend fun reduce(oldState: State): State {
                return oldState.copy(isLoading = false)
            }

            /**
             * Only a successful URL opens the screen; a failed Result emits nothing and leaves
             * isError unchanged.
             */
            override fun consumeEffect(): Effect? {
                return url.getOrNull()?.let { Effect.OpenManageSubscriptionScreen(it) }
            }
        }
    }

    /**
     * Keeps the state as it is and emits NoOp.
     */
    private fun processResetEvent(): StateReducer<State, Effect> {
        return object :
            StateReducer<State, Effect> {
            override suspend fun reduce(oldState: State): State {
                return oldState
            }

            override fun consumeEffect(): Effect {
                return Effect.NoOp
            }
        }
    }
}
