/*
 * Shows and saves workout program settings (intensity, auto-adjust and a Spotify switch) as a
 * fragment that a presenter drives through the WorkoutSettingsView callbacks. When the view is
 * created, the presenter is attached and the intensity rows are built, or hidden for yoga
 * programs. Listeners are then wired and the presenter is started. Saving reads the checked
 * intensity row and both switches and hands them to the presenter. Turning Spotify on starts a
 * login whose code goes to the presenter; tokens come back through connectSpotify, where a premium
 * check decides between opening the playlist picker and unchecking the switch.
 */
package program

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.ext.hide
import app.mvp.PresenterFragment
import app.program.ProgramRowBuilder
import app.spotify.SpotifyAuthHelper
import com.jalvito.spotifyplayer.playlists.PlaylistsActivity
import javax.inject.Inject
import com.afollestad.materialdialogs.MaterialDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout
import pl.lanvovio.dietandtraining.core.model.SpotifyTokens
import pl.lanvovio.dietandtraining.databinding.FragmentWorkoutSettingsBinding
import pl.lanvovio.dietandtraining.ui.player.settings.container.BaseWorkoutSettingsActivity
import viewbinding.fragmentViewBinding
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Subclasses supply setupToolbar. Results leave either as an activity result from
 * BaseWorkoutSettingsActivity or through a WorkoutSettingsListener found on the parent fragment or
 * host activity.
 */
abstract class WorkoutSettingsFragment() :
    PresenterFragment<WorkoutSettingsView>(R.layout.fragment_workout_settings),
    WorkoutSettingsView {

    @Inject
    lateinit var presenter: WorkoutProgramPresenter

    @Inject
    lateinit var authManager: SpotifyAuthHelper

    /**
     * Usable only while the fragment's view exists, between onViewCreated and onDestroyView.
     */
    protected val binding: FragmentWorkoutSettingsBinding by fragmentViewBinding(FragmentWorkoutSettingsBinding::bind)
    /**
     * Kept so that showLoading can tell whether a spinner is already on screen.
     */
    override var loadingDialog: MaterialDialog? = null
    /**
     * Assigned in attachListener only when the parent fragment or the host activity implements the
     * interface; onSettingsSaved and onResetData read it.
     */
    private lateinit var listener: Companion.WorkoutSettingsListener

    protected abstract fun setupToolbar(isRedirected: Boolean)
    /**
     * Positive button of the reset dialog; the dialog and button arguments are not used.
     */
    private fun onResetConfirmed(dialog: DialogInterface, which: Int) {
        presenter.clearTrainings()
    }

    private fun onResetCancelled(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
    override fun showLoading() {
        // Repeated calls while the dialog is visible leave the single existing spinner in place.
        if (loadingDialog?.isShowing == true) return
        // progress(true, 0) builds an indeterminate spinner, so no maximum is needed.
        loadingDialog = MaterialDialog.Builder(requireContext())
            .progress(true, 0)
            .content(R.string.spotify_checking)
            .show()
    }



    override fun hideLoading() {
        // The reference is kept after dismissal; showLoading checks isShowing, so the next call
        // builds a fresh dialog.
        loadingDialog?.dismiss()
    }

    override fun showSpotifyProgress() {
        showMessage(getString(R.string.fetching_spotify_playlists))
    }

    override fun setIntensitySelected(intensity: Int) {
        // Yoga programs have their intensity rows hidden and never built, so there is nothing to
        // check.
        if (!presenter.isYogaProgram()) {
            checkIntensityItem(binding.container.llIntensity, intensity)
        }
    }

    override fun setAutoAdjustChecked(checked: Boolean) {
        binding.container.settingsSwitch.isChecked = checked
    }

    override fun setSpotifyChecked(checked: Boolean) {
        binding.container.spotifySwitch.isChecked = checked
    }

    /**
     * Inside BaseWorkoutSettingsActivity the activity returns RESULT_OK with the intensity-changed
     * flag and closes; anywhere else, the listener is told instead.
     */
    override fun onSettingsSaved(changedIntensity: Boolean) {
        val activity = activity
        if (activity is BaseWorkoutSettingsActivity) {
            val data = Intent()
            data.putExtra("extra-changed-intensity", changedIntensity)
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        } else {
            listener.onSettingsSaved()
        }
    }

    override fun onResetData() {
        listener.onDataReset()
    }

    override fun connectSpotify(spotifyTokens: SpotifyTokens) {
        val authManager = authManager
        authManager.saveToken(context, spotifyTokens.accessToken)
        // expiresIn is multiplied by 1000 and added to the current time in milliseconds, so 3600
        // stored at time T gives T + 3,600,000.
        authManager.saveTokenExpiry(context, System.currentTimeMillis() + spotifyTokens.expiresIn * 1000)
        authManager.saveRefreshToken(context, spotifyTokens.refreshToken)

        // A failed premium check shows the Spotify error and unchecks the switch. A non-premium
        // account only unchecks it and shows the premium message; a Premium one picks a playlist.
        authManager.fetchPremiumStatus(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isPremium ->
                    handleSpotifyConnected(isPremium)
                },
                { throwable ->
                    handleSpotifyError(throwable)
                }
            )
    }

    override fun showSpotifyError() {
        showErrorRes(R.string.status_spotify)
        // Unchecking keeps the switch consistent with the failed connection; the listener ignores
        // unchecking, so no new login starts.
        binding.container.spotifySwitch.isChecked = false
    }

    override fun clearError() {
        // Reuses the error slot to show the available status text.
        showErrorRes(R.string.spotify_status_available)
    }

    private fun initView() {
        updateIntensityVisibility()
        val arguments = arguments
        // With no arguments bundle, the fragment is treated as not redirected.
        setupToolbar((arguments != null) && arguments.getBoolean("extra-redirect"))
        updateResetVisibility()
    }

    private fun saveSettings() {
        // Yoga programs have no intensity levels, so -1 is sent instead
        val intensity: Int = if (!presenter.isYogaProgram()) findCheckedIntensityIndex(binding.container.llIntensity) else -1
        val autoAdjust: Boolean = binding.container.settingsSwitch.isChecked
        // The Spotify switch state is passed as the presenter's third argument.
        val downloadEndomondo: Boolean = binding.container.spotifySwitch.isChecked
        presenter.applyProgramSettings(autoAdjust, intensity, downloadEndomondo)
    }

    /**
     * Index is a child position, so the child at that position is checked and every other
     * checkable child is unchecked; for example, index 2 checks the third child. Children of other
     * types are counted in the position but left untouched.
     */
    private fun checkIntensityItem(linearLayout: ViewGroup, index: Int) {
        for (i in 0 until linearLayout.childCount) {
            val child: View = linearLayout.getChildAt(i)
            if (child is CheckableFrameLayout) {
                child.isChecked = (index == i)
            }
        }

    }

    /**
     * Returns the position of the first checked child, or 0 when none is checked, so an empty
     * selection saves as the first row.
     */
    private fun findCheckedIntensityIndex(layout: ViewGroup): Int {
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child is CheckableFrameLayout && child.isChecked) {
                return i
            }
        }
        return 0
    }

    // The parent fragment must be the listener; otherwise the host activity is used when it implements it
    private fun attachListener() {
        parentFragment?.let {
            try {
                // A parent that does not implement the interface is reported as a
                // ClassCastException naming that parent.
                listener = it as Companion.WorkoutSettingsListener
            } catch (e: Exception) {
                throw ClassCastException("$parentFragment must implement WorkoutSettingsFragmentListener")
            }
        } ?: run {
            // Without a parent fragment, the host activity is used only if it implements the
            // interface; otherwise the listener stays unassigned.
            val component = hostActivity
            (if (component is Companion.WorkoutSettingsListener) component else null)?.let {
                listener = it
            }
        }
    }

    private fun updateResetVisibility() {
        // In the standalone settings activity, all four reset controls are hidden.
        if (activity is BaseWorkoutSettingsActivity) {
            binding.btnResetData.hide()
            binding.tvResetData.hide()
            binding.dividerResetData.hide()
            binding.tvResetAppData.hide()
        }
    }

    private fun updateIntensityVisibility() {
        if (presenter.isYogaProgram()) {
            binding.container.llIntensity.hide()
            binding.container.tvTrainingIntensityLevel.hide()

        }
        else {
            // Rows are built at runtime as children of llIntensity; checkIntensityItem and
            // findCheckedIntensityIndex index these children by position.
            ProgramRowBuilder.buildIntensityRows(requireContext(), binding.container.llIntensity, layoutInflater)
        }

    }

    private fun setupListeners() {
        val binding = binding
        binding.btnSave.setOnClickListener { onSaveClicked() }
        binding.btnResetData.setOnClickListener { onResetClicked() }
        // The listener also fires on programmatic changes, so setSpotifyChecked(true) starts a
        // login too; unchecking returns early in onSpotifyToggled.
        binding.container.spotifySwitch.setOnCheckedChangeListener { _, checked ->
            onSpotifyToggled(binding, checked)
        }
    }

    private fun showResetDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.workout_settings_reset_message)
            .setPositiveButton(R.string.workout_settings_reset_positive) { dialog, which ->
                onResetConfirmed(dialog, which)
            }
            .setNegativeButton(R.string.workout_settings_reset_negative) { dialog, which ->
                onResetCancelled(dialog, which)
            }
            .show()
    }

    override fun onDestroyView() {
        // The dialog reference is cleared, so the next showLoading builds a new one for the
        // new view.
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar save action follows the same path as the save button.
        R.id.action_save -> {
            saveSettings()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun handleSpotifyConnected(isPremium: Boolean) {
        // A non-premium account unchecks the switch and shows a message; a Premium account opens
        // the playlist picker.
        if (!isPremium) {
            binding.container.spotifySwitch.isChecked = false
            showErrorRes(R.string.not_premium_spotify_user)
        } else startActivity(Intent(requireContext(), PlaylistsActivity::class.java))
    }

    private fun handleSpotifyError(throwable: Throwable) {
        throwable.printStackTrace()
        showSpotifyError()
    }

    /**
     * Only turning the switch on acts. The binding captured when the listeners were wired is the
     * one the callbacks uncheck.
     */
    private fun onSpotifyToggled(binding: FragmentWorkoutSettingsBinding, isChecked: Boolean) {
        if (!isChecked) return

        authManager.login(this, object : SpotifyAuthHelper.Companion.AuthResultListener {
            override fun onSuccess(code: String) {
                // The code goes to the presenter, which is expected to answer through
                // connectSpotify.
                presenter.exchangeSpotifyCode(code)
            }

            // A failed login reverts the switch; the error and message are not shown.
            override fun onError(error: String, message: String) {
                binding.container.spotifySwitch.isChecked = false
            }

            // An empty login result reverts the switch the same way.
            override fun onEmpty() {
                binding.container.spotifySwitch.isChecked = false
            }
        })
    }

    private fun onSaveClicked() {
        saveSettings()
    }

    private fun onResetClicked() {
        showResetDialog()
    }

    /**
     * The presenter starts last, so its view callbacks, such as setIntensitySelected, find the
     * intensity rows that initView has already built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(presenter)
        initView()
        setupListeners()
        presenter.start()
    }

    override val titleRes: Int get() = R.string.workout_settings_title

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override val hostActivity: Activity get() = super.requireActivity()

    override fun onAttach(context: Context) {
        // Injection happens here so that presenter and authManager are set before onCreate uses
        // them.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
        // A date, when present, takes precedence over an id.
        val date = arguments?.getString("extra-date")
        if (date != null) {
            presenter.setWorkoutDate(date)
        }
        else {
            // -1 is the default for a missing id and is not passed on; the value is null only when
            // there is no arguments bundle.
            val trainId = arguments?.getInt("extra-id", -1)
            if (trainId != null && trainId != -1) {
                presenter.setWorkoutId(trainId)
            }
        }
        // Required for onCreateOptionsMenu to be called and add the save action.
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to authManager.
        authManager.onActivityResult(requestCode, resultCode, data)
    }
    companion object {
        /**
         * Both factories build the toolbar subclass; without a date, the presenter receives
         * neither a date nor an id.
         */
        fun newInstance(isRedirectedFromProgramSettings: Boolean): WorkoutSettingsToolbarFragment {
            val fragment = WorkoutSettingsToolbarFragment()
            val arguments = Bundle()
            arguments.putBoolean("extra-redirect", isRedirectedFromProgramSettings)
            fragment.arguments = arguments
            return fragment
        }

        fun newInstance(date: String, isRedirectedFromProgramSettings: Boolean): WorkoutSettingsToolbarFragment {
            val fragment: WorkoutSettingsToolbarFragment = WorkoutSettingsToolbarFragment()
            val arguments = Bundle()
            arguments.putString("extra-date", date)
            arguments.putBoolean("extra-redirect", isRedirectedFromProgramSettings)
            fragment.setArguments(arguments)
            return fragment
        }

        /**
         * Implemented by the parent fragment or the host activity.
         */
        interface WorkoutSettingsListener {
            fun onSettingsSaved()
            fun onDataReset()
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
