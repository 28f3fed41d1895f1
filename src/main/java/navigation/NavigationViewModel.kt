/*
 * Drives start-up navigation as an MVI view model: each NavigationEvent is mapped to a reducer
 * that either updates NavigationState or emits an effect. Init starts background work (offline
 * sync, a config fetch and network listening) and subscribes to two flows. Their emissions come
 * back through sendEvent as LoadingFinished and NewDirection events. Collection runs in
 * viewModelScope, and the network listener added during Init is removed in onCleared.
 */
package navigation

import javax.inject.Inject

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import navigation4.GetScreenDirectionUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import base.mvvm.BaseMviViewModel
import base.mvvm.StateReducer
import network.NetworkStateMonitor
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.data.offline.OfflineSynchronisationService
import pl.lanvovio.dietandtraining.domain.config.GeneralConfigWorker
import app.startup.IsAppReadyUseCase

class NavigationViewModel @Inject constructor(
    private val isAppReadyUseCase: IsAppReadyUseCase,
    private val getScreenDirectionUseCase: GetScreenDirectionUseCase,
    private val preferences: PreferencesWrapper,
    private val networkConnectionChecker: NetworkStateMonitor,
) : BaseMviViewModel<NavigationEvent, NavigationState, NavigationEffect>(
    initialState = NavigationState.Initial,
), NetworkStateMonitor.Listeners.OnConnected {
    /**
     * Returns a reducer that switches loading on at once; results from the flows launched here
     * arrive later as separate events handled by mapEvent.
     */
    private fun processInitEvent(intent: Intent): StateReducer<NavigationState, NavigationEffect> {
        syncOfflineMutations()
        fetchGeneralConfig()
        startNetworkMonitoring()

        // Finish loading once the app is ready
        isAppReadyUseCase.execute().onEach { isAppReady ->
            if (isAppReady) {
                // A false emission leaves loading on; only a true value produces LoadingFinished.
                sendEvent(NavigationEvent.LoadingFinished)
            }
        }.launchIn(viewModelScope)

        // Each screen the direction flow emits becomes its own NewDirection event, so several
        // emissions open each screen in turn.
        getScreenDirectionUseCase(intent).onEach { screen ->
            sendEvent(NavigationEvent.NewDirection(screen))
        }.launchIn(viewModelScope)

        return ShowLoadingReducer()
    }

    /**
     * Runs at Init and again on every reconnect, so queued mutations get another sync attempt
     * whenever the network returns; nothing starts when the queue key is absent.
     */
    private fun syncOfflineMutations() {
        // Start offline synchronisation if mutations were queued
        if (preferences.contains("pref_offline_mutations_queue")) {
            val application = BaseApplication.getInstance().applicationContext
            OfflineSynchronisationService.start(application, Intent())
        }
    }

    /**
     * The general config is fetched from the remote config in the background, once per start; a
     * newer start replaces a pending fetch.
     */
    private fun fetchGeneralConfig() {
        WorkManager.getInstance(BaseApplication.getInstance().applicationContext).enqueueUniqueWork(
            "general_config_worker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(GeneralConfigWorker::class.java).build()
        )
    }

    /**
     * Unregisters from the network monitor before the base class clears, so reconnects no longer
     * call back into this view model.
     */
    override fun onCleared() {
        stopNetworkMonitoring()

        super.onCleared()
    }

    /**
     * The when is exhaustive over the sealed event type, so adding a new NavigationEvent subclass
     * stops compilation until it is handled here.
     */
    override fun mapEvent(event: NavigationEvent): StateReducer<NavigationState, NavigationEffect> = when (event) {
        is NavigationEvent.Init -> processInitEvent(event.intent)
        is NavigationEvent.LoadingFinished -> hideLoading()
        is NavigationEvent.NewDirection -> openScreen(event.screen)
    }

    private fun hideLoading(): StateReducer<NavigationState, NavigationEffect> = HideLoadingReducer()

    private fun openScreen(screen: NavigationScreen): StateReducer<NavigationState, NavigationEffect> {
        return NavigateReducer(screen)
    }

    //  internet connection
    private fun startNetworkMonitoring() {
        networkConnectionChecker.addListener(this)
    }

    private fun stopNetworkMonitoring() {
        networkConnectionChecker.removeListener(this)
    }

    /**
     * Network-monitor callback: each time connectivity returns, the offline queue is checked
     * again.
     */
    override fun onConnected() {
        syncOfflineMutations()
    }
}
