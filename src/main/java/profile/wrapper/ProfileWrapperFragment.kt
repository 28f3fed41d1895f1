/*
 * Hosts the profile area as a container of child fragments. On view creation it attaches the
 * injected presenter and asks it to open the default subscreen, which adds a DashboardFragment
 * only when none exists. Subscreen and article requests pass through the presenter and back into
 * this view, which hands them to that dashboard child. Web view callbacks are relayed to the
 * parent fragment. Pricing, support and message clicks go to the parent's
 * ProfileWrapperFragmentListener. Settings, reminders, pricing, messages and web pages are pushed
 * as further child fragments.
 */
package profile.wrapper

import accesssettings.BaseAccessSettingsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FrameContainerBinding2
import app.generated.LayoutIds
import app.generated.ViewIds
import app.menu.model.SectionsItem
import app.messages.BaseMessagesFragment
import app.messages.MessagesFragment
import app.profile.subsettings.SubSettingsFragment
import app.settings.SettingsFragment
import app.ui3.PageFragment
import dashboard.DashboardFragment
import navigation3.RouteChange
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Message
import reminders3.BaseReminderFragment
import reminders3.RemindersSettingsFragment
import webview.BaseWebViewFragment
import webview.WebViewCallbacks
import webview.WebViewFragment
import javax.inject.Inject

abstract class ProfileWrapperFragment : PageFragment<ProfileWrapperView>(),
        ProfileWrapperView,
        DashboardFragment.Companion.Listener,
        SettingsFragment.Companion.Listener,
        BaseMessagesFragment.Companion.BaseMessagesFragmentListener,
        SubSettingsFragment.Companion.SubSettingsFragmentListener,
        BaseReminderFragment.ParentCallback ,
WebViewCallbacks{


    /**
     * Filled in by the component injection in onCreate and used from onViewCreated onward.
     */
    @Inject
    lateinit var presenter: ProfileWrapperPresenter

    private lateinit var binding: FrameContainerBinding2
    /**
     * Set from the parent fragment in bindListeners. Any listener call made before onCreate would
     * hit the uninitialised lateinit.
     */
    private lateinit var listener: ProfileWrapperFragmentListener

    /**
     * Nullable, so the relaying web view callbacks do nothing until bindListeners has set it.
     */
    private var webViewListener : WebViewCallbacks? = null

    override fun containerId(): Int = ViewIds.profileWrapperContainer

    // The parent fragment has to provide both the profile and the web view callbacks.
    private fun bindListeners() {
        try {
            // When there is no parent, parentFragment!! throws. Both that case and a failed cast
            // are caught and rethrown as ClassCastException, so this fragment must be hosted
            // inside a parent fragment.
            listener = parentFragment!! as ProfileWrapperFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement ProfileWrapperFragmentListener")
        }

        try {
            webViewListener = parentFragment!! as WebViewCallbacks
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement WebViewFragmentListener")
        }
    }

    override fun openSubscreen(subscreen: String) {
        // Uses the first DashboardFragment among the children. If none is attached, the request is
        // dropped without effect.
        val screen = childFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()

        screen?.let {
            it.openSubScreenImpl(subscreen)
        }
    }

    override fun openArticles(articleId: String?) {
        val screen = childFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
        // The article id is passed through unchanged and may be null.
        screen?.let {
            it.openSubScreenImpl("subscreen_articles", articleId)
        }
    }


    override fun onSettingsClosed() {
        // Pops the top child entry at once. If the last fragment left in the child list is not a
        // SettingsFragment, it then backs out through the activity as well.
        childFragmentManager.popBackStackImmediate()
        val last = childFragmentManager.fragments.last()
        if (last !is SettingsFragment) {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(this.presenter)
        // Runs after attachPresenter, so the presenter has a view to call back into. The round
        // trip ends in openDefaultSubscreen below.
        presenter.openDefaultSubscreen()
    }

    override fun openDefaultSubscreen() {
        val screen = childFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
        // The null check means repeated calls add at most one dashboard.
        if (screen == null) {
            addFragment(DashboardFragment.newInstance(), false)
        }
    }

    fun onSubScreenRequested(subScreen: String, article: String? = null) {
        // Settings, achievements, measurements and hydration keys go through the presenter to the
        // dashboard child. Articles also carry the optional article id. Messages and pricing are
        // handled directly here. Any other key is ignored.
        when (subScreen) {
            "subscreen_settings" -> presenter.openSubscreen("subscreen_settings")
            "subscreen_achievements" -> presenter.openSubscreen("subscreen_achievements")
            "subscreen_articles" -> presenter.openArticles(article)
            "subscreen_messages" -> openMessages()
            "subscreen_measurements" -> presenter.openSubscreen("subscreen_measurements")
            "subscreen_pricing" -> openPricing()
            "subscreen_hydration" -> presenter.openSubscreen("subscreen_hydration")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so that presenter is set before onViewCreated. bindListeners then
        // requires a parent implementing both callback interfaces.
        BaseApplication.getComponentFrom(requireContext())?.injectProfileWrapperFragment(this)
        bindListeners()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is kept in the field as well as returned as the root view.
        val binding = DataBindingUtil.inflate<FrameContainerBinding2>(inflater, LayoutIds.profileWrapper, container, false)
        this.binding = binding
        return binding.root
    }


    private fun showPricing() {
        // The fragment is added under its class name as the tag.
        addFragment(BaseAccessSettingsFragment.create(), true, BaseAccessSettingsFragment::class.java.name)
    }


    private fun showSettings(showReminder: Boolean) {
        // Shared by both reminder entry points: showReminder is true for openTrainingReminders and
        // false for openSettingsScreen.
        addFragment(RemindersSettingsFragment.newInstance(), true, RemindersSettingsFragment::class.java.name, showReminder)
    }


    companion object Factory {
        /**
         * Returns the concrete ProfileWrapperScreen, since this class is abstract.
         */
        fun createScreen(): ProfileWrapperScreen {
            val fragment = ProfileWrapperScreen()
            return fragment
        }
    }

    override fun onNavigateBack() {
        // The WebViewCallbacks methods only relay to the parent, and they do nothing while
        // webViewListener is null.
        webViewListener?.onNavigateBack()
    }

    override fun loadUrl(url: String) {
        webViewListener?.loadUrl(url)
    }

    override fun onRouteChanged(routeChange: RouteChange) {
        webViewListener?.onRouteChanged(routeChange)
    }

    override fun showEmailComposer(articleId: String?, categoryId: String?) {
        // Pushes a SettingsFragment opened at the articles subscreen, with the given article and
        // category ids.
        addFragment(SettingsFragment.newInstance(articleId, "subscreen_articles", categoryId), true)
    }

    override fun showAvatarUrl(articleId: String?) {
        // Same settings screen, created with only the article id.
        addFragment(SettingsFragment.newInstance(articleId), true)
    }

    override fun openTrainingReminders() {
        showSettings(true)
    }

    fun openSettingsScreen() {
        showSettings(false)
    }

    override fun openItemDetail(title: String, item: SectionsItem) {
        // Uses replaceFragment rather than addFragment, as openMessages also does.
        replaceFragment(SubSettingsFragment.newInstance(title, item), true)
    }

    override fun navigateToMessage(message: Message) {
        listener.onMessageClicked(message)
    }

    override fun openWebView(url: String?, title: String) {
        // A null url opens nothing.
        url?.let {
            addFragment(WebViewFragment.newInstanceWithMenuIcon(it, title, BaseWebViewFragment.CloseMode.CANCEL), true)
        }

    }

    override fun openAccount() {
        // Shows the access settings screen locally, whereas openPricing hands the request to the
        // parent.
        showPricing()
    }

    override fun openMessages() {
        replaceFragment(MessagesFragment.create(), true)
    }

    override fun handleNativeCall(url: String, tab: String) {
        webViewListener?.handleNativeCall(url, tab)
    }

    override fun openPricing() {
        listener.onPricingRequested()
    }

    override fun onRemoveLastRoute() {
        webViewListener?.onRemoveLastRoute()
    }

    override fun logout() {
        // Logout is reported to the parent as onSupportRequested.
        listener.onSupportRequested()
    }
}
