/*
 * Hosts an access-settings screen and leaves view setup and rendering to subclasses through
 * setupViews and render. Once the view exists, it sets up the views, starts its collectors and
 * sends Event.Init so the view model loads the access state. Three collectors run while the view
 * lifecycle is at least STARTED. View-model state goes to render, view-model effects go to
 * handleEffect, and effects from the activity-scoped WebViewModel go to handleSubscription. A
 * dismiss effect from that shared model sends Event.Init again, which reloads access after the web
 * flow closes.
 */
package accesssettings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger
import navigation.NavigationScreen
import navigation4.ScreenChangeUseCase
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.FragmentAccessSettingsBinding
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import base.mvvm.BaseFragment
import viewbinding.fragmentViewBinding
import webview.WebEffect
import webview.WebViewModel
import javax.inject.Inject

abstract class BaseAccessSettingsFragment : BaseFragment(R.layout.fragment_access_settings) {

    private val binding by fragmentViewBinding(FragmentAccessSettingsBinding::bind)

    private val viewModel: AccessSettingsViewModel by viewModels {
        viewModelFactory
    }

    // Dependencies
    @Inject
    lateinit var screenChangeUseCase: ScreenChangeUseCase

    /**
     * Scoped to the host activity, so effects that another screen sharing this activity emits on
     * this model also reach this fragment.
     */
    private val subscriptionViewModel by activityViewModels<WebViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        viewModel.sendEvent(Event.Init)
    }

    protected open fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it when the view returns, so render is not called while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.i("Start collecting...")
                viewModel.state.collect { state ->
                    Logger.d("received: $state")
                    render(state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.i("Start collecting...")
                viewModel.effects.collect { effect ->
                    Logger.d("received: $effect")
                    handleEffect(effect)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.i("Start collecting...")
                subscriptionViewModel.effects.collect { effect ->
                    Logger.d("received: $effect")
                    handleSubscription(effect)
                }
            }
        }
    }

    protected fun handleEffect(effect: Effect) {
        when (effect) {
            // A NoOp effect sends the user to the pricing screen.
            Effect.NoOp -> {
                openPricingScreen()
            }

            is Effect.OpenManageSubscriptionScreen -> {
                openManageSubscriptionScreen(effect.url)
            }
        }
    }

    abstract fun setupViews()

    abstract fun render(state: State)

    override fun onAttach(context: Context) {
        // Inject dependencies.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    private fun handleSubscription(effect: WebEffect) {
        when (effect) {

            WebEffect.WebEffectDismiss -> {
                reloadAccess()
            }

            else -> {
                // ignore
            }
        }
    }

    private fun reloadAccess() {
        viewModel.sendEvent(Event.Init)
    }

    companion object Factory {
        fun create(): EmptyAccessView {
            return EmptyAccessView()
        }
    }

    private fun openManageSubscriptionScreen(url: String) {
        // This launches in the fragment's lifecycleScope rather than the view's, so the navigation
        // call runs in a coroutine tied to the fragment.
        lifecycleScope.launch {
            screenChangeUseCase(NavigationScreen.WebView2(url))
        }
    }

    protected fun openPricingScreen() {
        requireActivity().startActivity(
            PricingActivity.createBackIntent(requireActivity())
        )
    }
}
