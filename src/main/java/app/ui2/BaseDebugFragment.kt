/*
 * Builds the debug screen around a DebugPresenter: each control in the layout forwards its click,
 * text change or toggle to the presenter, and the presenter answers through the DebugView methods,
 * which fill fields, flip switches, show or hide reset buttons, open dialogs and show toasts.
 * Dependencies are injected in onAttach, the presenter is attached in onCreate, and in
 * onViewCreated the state is loaded, the hosting context is bound as DebugFragmentListener and the
 * listeners are wired. Clearing and restarting are passed to that hosting listener rather than
 * handled here.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.databinding.EditTextBinding
import app.debug.DebugPresenter
import app.debug.DebugView
import debug.R
import debugbinding.FragmentDebugBinding
import di.DebugComponent
import app.ext.hide
import app.ext.setAfterTextChangedListener
import app.ext.show
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.mvp.PresenterFragment
import pl.lanvovio.dietandtraining.BaseApplication
import viewbinding.fragmentViewBinding

abstract class BaseDebugFragment :
    PresenterFragment<DebugView>(R.layout.fragment_debug),
    DebugView {

    companion object {
        /**
         * Callers get a BaseDebugFragment through this factory, which returns a NavigationRoutes
         * instance.
         */
        fun createFragment(): BaseDebugFragment = NavigationRoutes()

        /**
         * The hosting context must implement this; attachListener casts the context to it and
         * fails otherwise.
         */
        interface DebugFragmentListener {
            fun onClearRequested()

            fun onRestartRequested()
        }
    }

    /**
     * Set by injectDependencies in onAttach; reading it before then throws because it is lateinit.
     */
    @Inject
    lateinit var presenter: DebugPresenter
    protected val binding by fragmentViewBinding(FragmentDebugBinding::bind)
    /**
     * Assigned in onViewCreated by attachListener, so onRefreshRequested and exitApp only work
     * after the view has been created.
     */
    protected lateinit var listener: DebugFragmentListener

    /**
     * Builds a DebugComponent from the application component found through the context, so the
     * fragment must already be attached.
     */
    private fun injectDependencies() {
        DebugComponent.create(
                BaseApplication.getComponentFrom(requireContext())
            )
            .inject(this)
    }

    private fun attachListener() {
        try {
            // Any failure of this cast, including a null context, is rethrown as a
            // ClassCastException naming the context.
            listener = context as DebugFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$context must implement DebugFragmentListener")
        }
    }

    /**
     * Open so subclasses can add controls; an override that does not call super leaves all of
     * these listeners unset.
     */
    protected open fun setupDebugViews() {
        binding.btnClose.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnRefresh.setOnClickListener {
            presenter.refresh()
        }

        binding.btnApiUrlReset.setOnClickListener {
            presenter.resetHostUrl()
        }

        binding.btnFrontUrlReset.setOnClickListener {
            presenter.resetHostName()
        }

        binding.etApiUrl.setAfterTextChangedListener { url ->
            presenter.selectHostUrl(url)
        }

        binding.etFrontUrl.setAfterTextChangedListener { url ->
            presenter.setCustomHostUrl(url)
        }

        // Both check boxes are read at click time, so the dump uses whatever state they show at
        // that moment.
        binding.btnDumpLogs.setOnClickListener {
            presenter.dumpLogs(
                binding.cbDumpLogsOption.isChecked,
                binding.cbDumpLogsExtra.isChecked
            )
        }

        binding.switchAnalyticsLiveLogging.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAnalyticsLiveLogging(isChecked)
        }

        binding.btnTestNotification.setOnClickListener {
            presenter.scheduleTestNotification()
        }

        binding.btnTestCrash.setOnClickListener {
            presenter.triggerTestCrash()
        }

        binding.btnRegisterDeviceToken.setOnClickListener {
            presenter.registerDeviceToken()
        }

        binding.btnDumpPreferences.setOnClickListener {
            presenter.dumpPreferences()
        }

        binding.btnClearLogs.setOnClickListener {
            presenter.clearLogs()
        }

        binding.btnClearLogs.setOnClickListener {
            presenter.clearLogs()
        }

        binding.switchWebViewUrlPreview.setOnCheckedChangeListener { _, isChecked ->
            presenter.setWebViewUrlPreviewEnabled(isChecked)
        }
    }

    /**
     * Placing the selection at url.length puts the cursor after the last character of the new
     * text.
     */
    override fun setHostUrl(url: String) {
        binding.etApiUrl.apply {
            setText(url)
            setSelection(url.length)
        }
    }

    override fun setHostName(url: String) {
        binding.etFrontUrl.apply {
            setText(url)
            setSelection(url.length)
        }
    }

    override fun setWebViewUrlPreview(isChecked: Boolean) {
        binding.switchWebViewUrlPreview.isChecked = isChecked
    }

    override fun setAnalyticsLiveLogging(isChecked: Boolean) {
        binding.switchAnalyticsLiveLogging.isChecked = isChecked
    }

    /**
     * The text is copied only when the clipboard service is available; the toast is shown either
     * way.
     */
    override fun showNotification(label: String?, text: String?, @StringRes toastMessage: Int) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(label, text)
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip)
        }
        showToast(toastMessage)
    }

    /**
     * Only the positive button acts, passing the field's raw text, which may be empty, to
     * clearDeviceToken; the negative button has no listener and just closes the dialog.
     */
    fun showEditDialog() {
        val editDialogBinding = EditTextBinding.inflate(LayoutInflater.from(requireContext()))
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.debug_register_device_token))
            .setView(editDialogBinding.root)
            .setPositiveButton(getString(R.string.debug_register_device_token_confirmation)) { _, _ ->
                presenter.clearDeviceToken(editDialogBinding.inputField.text.toString())
            }
            .setNegativeButton(getString(R.string.debug_register_device_token_cancel), null)
            .create()
            .show()
    }

    override fun showLogs(logs: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.debug_ui2_logs_dialog_title)
            .setMessage(logs)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * A refresh result is handed to the host's clear callback instead of reloading this view.
     */
    override fun onRefreshRequested() {
        listener.onClearRequested()
    }

    fun exitApp() {
        listener.onRestartRequested()
    }

    override fun onTokenCleared() {
        showToast(R.string.debug_ui2_save_settings_toast)
    }

    /**
     * The reset button is visible only while a custom API URL is in use; showDefaultHostUrl hides
     * it again.
     */
    override fun showCustomHostUrl() {
        binding.btnApiUrlReset.show()
    }

    override fun showDefaultHostUrl() {
        binding.btnApiUrlReset.hide()
    }

    override fun showCustomHost() {
        binding.btnFrontUrlReset.show()
    }

    override fun showDefaultHost() {
        binding.btnFrontUrlReset.hide()
    }

    fun showApiUrlSaved() {
        showToast(R.string.debug_ui2_save_api_url)
    }

    fun showFrontUrlSaved() {
        showToast(R.string.debug_ui2_save_front_url)
    }

    /**
     * Uses a Material dialog with a fixed OK label, unlike showLogs, which uses the platform OK
     * string.
     */
    override fun showMessage(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.debug_ui2_log_dialog_title))
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Preferences reuse the log dialog, so they appear under the log dialog title.
     */
    override fun showPreferences(preferences: String) {
        showMessage(preferences)
    }

    // The debug layout has no view for these states; the actions themselves already ran.
    override fun showLogsLoading() {}

    override fun onLogsCleared() {}

    override fun showCrashTriggered() {}

    override fun showNotificationScheduled() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter was injected in onAttach, which runs before onCreate, so it is ready to
        // attach here.
        attachPresenter(presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is loaded before setupDebugViews, so anything the presenter pushes synchronously is set
        // before the change listeners exist and does not fire them.
        presenter.loadDebugState()
        // Needs the context from onAttach. A failed cast here stops setupDebugViews from running.
        attachListener()
        setupDebugViews()
    }
}
