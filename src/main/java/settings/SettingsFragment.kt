/*
 * Serves as the base settings screen. A subclass supplies the presenter; this fragment renders
 * what the presenter asks for and sends navigation to a parent fragment. onCreate binds the parent
 * as SettingsFragmentListener. onCreateView attaches the presenter and inflates the content layout
 * into the toolbar layout's scroll container. onViewCreated wires the toolbar and buttons, shows
 * the version and passes the email argument on. Clicks go to the presenter, which answers through
 * the show and open methods, and these either update contentBinding or call the listener.
 */
package settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ScreenBaseBinding
import app.databinding.ScrollToolbarBinding
import app.ext.hide
import app.ext.show
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.menu.model.MenuItem2
import app.menu.model.SectionItem
import app.menu.model.SectionsItem
import app.mvp.PresenterFragment
import app.sections.ItemViewHolder
import app.sections.SectionAdapter
import app.settings.SettingsScreen
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Url

abstract class SettingsFragment : PresenterFragment<SettingsScreen>(), SettingsScreen,
    ItemViewHolder.ItemClickListener {

    /**
     * Set in onCreate from the parent fragment, and used by every navigation callback.
     */
    protected lateinit var listener: Companion.SettingsFragmentListener

    private lateinit var rootBinding: ScrollToolbarBinding
    private lateinit var contentBinding: ScreenBaseBinding

    private lateinit var adapter: SectionAdapter

    /**
     * Supplied by subclasses, and must already be usable when onCreateView attaches it.
     */
    abstract val presenter: SettingsPresenter
    /**
     * These view calls read contentBinding, so they work only after onCreateView has inflated it.
     */
    override fun showEmailLabel() {
        contentBinding.tvEmailLabel.show()
        contentBinding.tvEmail.show()
    }

    override fun hideEmailLabel() {
        contentBinding.tvEmailLabel.hide()
        contentBinding.tvEmail.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        attachPresenter(presenter)
        rootBinding = DataBindingUtil.inflate(inflater, LayoutIds.settings, container, false)
        // attachToRoot is true, so the content becomes a child of nsvContent, and only the root
        // layout is returned as the fragment view.
        contentBinding = DataBindingUtil.inflate(inflater, LayoutIds.settingsContent, rootBinding.nsvContent, true)
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindContentClicks()
        // Concatenation with an empty string turns versionName into the label text.
        contentBinding.label.text = "" + BaseApplication.versionName
        // This is null when createArguments got no email, and the null is passed to the presenter
        // unchanged.
        val email = arguments?.getString(ARG_EMAIL)
        presenter.setEmail(email)
    }

    override fun showSections(screenList: List<SectionItem>) {
        // Each call builds a new adapter and layout manager, replacing any list shown before. Item
        // clicks come back through onItemClick to the presenter.
        adapter = SectionAdapter(
            sections = screenList,
            listener = this
        )

        contentBinding.list.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = this@SettingsFragment.adapter
        }
    }

    private fun attachListener() {
        try {
            // A null or wrong parent fails the cast and surfaces as ClassCastException with the
            // parent in the message.
            listener = parentFragment as Companion.SettingsFragmentListener
        } catch (classCastException: Exception) {
            throw ClassCastException(
                "${parentFragment} " +
                        "must implement SettingsFragmentListener"
            )
        }
    }

    private fun setupToolbar() {
        rootBinding.toolbar.titleText.setText(ResourceIds.settingsTitle)
        rootBinding.toolbar.toolbarIcon.apply {
            show()
            setOnClickListener {
                // Does nothing when parentFragment or its childFragmentManager is null.
                parentFragment?.childFragmentManager?.popBackStack()
            }
        }
    }

    override fun showItemDetail(title: Int, item: SectionsItem) {
        // title is a string resource id resolved here, so the listener receives the text itself.
        val titleString = getString(title)
        listener.openItemDetail(titleString, item)
    }

    private fun bindContentClicks() {
        contentBinding.run {
            button.setOnClickListener { presenter.onLogoutRequested() }
            container.setOnClickListener { presenter.logDeviceTokenIfTest() }
            // When there is no baseActivity, this returns false, which leaves the long click
            // unconsumed.
            container.setOnLongClickListener { baseActivity?.handleLongClick() ?: false }
        }
    }

    override fun showLogoutDialog() {
        // Cancel has a null listener and only closes the dialog; only the positive button calls
        // presenter.logout.
        AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds.logoutDialogTitle)
            .setMessage(ResourceIds.logoutDialogMessage)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(ResourceIds.logoutConfirm) { _, _ -> presenter.logout() }
            .show()
    }

    override fun showLogout() {
        listener.logout()
    }

    override fun onItemClick(item: MenuItem2) {
        presenter.onItemClick(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.onScreenResumed()
    }

    override fun showMessages() {
        listener.openMessages()
    }

    override fun openWebPage(url: Url, title: Int) {
        val titleString = getString(title)
        listener.openWebView(url.url, titleString)
    }

    override fun showPricing() {
        listener.openPricing()
    }

    override fun showEmail(email: String) {
        contentBinding.tvEmail.setText(email)
    }

    override fun showAccess() {
        listener.openAccount()
    }

    override fun showTrainingReminders() {
        listener.openTrainingReminders()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        attachListener()
    }

    override fun copyToClipboard(
        title: String,
        plainText: String,
        @StringRes message: Int
    ) {
        val context = activity
        val clipboard =
            (context?.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager?
        val clip = ClipData.newPlainText(title, plainText)
        // With no activity the clipboard is null and nothing is copied, but the toast is still
        // shown.
        clipboard?.setPrimaryClip(clip)
        showToast(message)
    }

    companion object {
        private const val ARG_EMAIL = "arg_email"
        const val ARG_SUB_SCREEN_TYPE = "arg_subscreen"
        const val ARG_ITEM_ID = "arg_item_id"

        interface SettingsFragmentListener {
            fun openItemDetail(title: String, item: SectionsItem)
            fun logout()
            fun openMessages()
            fun openWebView(url: String?, title: String)
            fun openPricing()
            fun openTrainingReminders()
            fun openAccount()
        }

        /**
         * Null values are left out of the Bundle, so getString returns null for those keys. For
         * example, createArguments(null, "x", null) stores only ARG_SUB_SCREEN_TYPE.
         */
        fun createArguments(
            email: String?,
            subScreen: String?,
            itemId: String?,
        ): Bundle {
            val arguments = Bundle()
            email?.let {
                arguments.putString(ARG_EMAIL, email)
            }
            subScreen?.let {
                arguments.putString(ARG_SUB_SCREEN_TYPE, subScreen)
            }
            itemId?.let {
                arguments.putString(ARG_ITEM_ID, itemId)
            }
            return arguments
        }
    }
}
