/*
 * Runs the program settings screen, where the user picks a start date, training days, an intensity
 * and a Spotify switch, then starts or buys the program. The fragment is the view for
 * ProgramPresenter: clicks and dialog results go to the presenter, and the presenter answers
 * through the ProgramSettingsView methods below. The order of calls matters. onCreate injects the
 * dependencies and resolves the parent listener, and onViewCreated attaches the presenter and
 * builds the views before it calls onViewReady. The Spotify flow goes from the switch to login,
 * then to presenter.loadProgram, then to connectSpotify, which saves the tokens and checks Premium
 * off the main thread.
 */
package app.program

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProgramCalendarBinding
import app.diet.TrainingProgramMetadata
import app.ext.hide
import app.ext.show
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.mvp.PresenterFragment
import app.spotify.SpotifyAuthHelper
import com.jalvito.spotifyplayer.playlists.PlaylistsActivity
import com.google.android.material.snackbar.Snackbar
import network.PreferencesWrapper
import programs.TrainingsViewModel
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout
import pl.lanvovio.dietandtraining.core.model.SpotifyTokens
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import java.util.Calendar
import javax.inject.Inject
import viewbinding.fragmentViewBinding
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Subclasses supply only setupToolbar, which runs first inside setupSettingsViews.
 */
abstract class ProgramSettingsFragment :
    PresenterFragment<ProgramSettingsView>(LayoutIds.fragmentProgramSettings),
    ProgramSettingsView,
    DatePickerDialog.OnDateSetListener,
    ProgramRowBuilder.DayChangeListener {

    /**
     * Set by injection in onCreate and first used in onViewCreated, so injection must have run by
     * then.
     */
    @Inject
    lateinit var presenter: ProgramPresenter

    @Inject
    lateinit var authManager: SpotifyAuthHelper

    @Inject
    lateinit var preferences: PreferencesWrapper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Valid only while the fragment's view exists, and every view callback below reads it.
     */
    protected val binding: ProgramCalendarBinding by fragmentViewBinding(ProgramCalendarBinding::bind)

    // Shared with the host activity
    private val programViewModel: TrainingsViewModel by activityViewModels { viewModelFactory }

    /**
     * Returns the activity-scoped model, so setActiveProgram reaches every fragment that shares
     * the host activity.
     */
    private val viewModel: TrainingsViewModel
        get() = programViewModel

    /**
     * Assigned in onCreate by attachListener; onClose, onPricingRequested and onProgramActivated
     * need it set.
     */
    lateinit var listener: ProgramSettingsListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only turns on options-menu callbacks; PresenterFragment's onCreateView builds the view.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the views are set up, so setting currentProgram and any
        // view calls made during onViewReady have a target.
        attachPresenter(presenter)
        setupSettingsViews()
        bindClickListeners()

        // This comes last, after the program from the arguments, the day rows and the click
        // listeners are in place.
        presenter.onViewReady()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private fun bindClickListeners() {
        binding.calendarInput.getEditText().setOnClickListener(this::onDateClick)
        binding.btStartTraining.setOnClickListener(this::onStartClick)
        binding.btBuyProgram.setOnClickListener(this::onBuyClick)
        // A CompoundButton fires this on programmatic changes too, so setSpotifySwitch(true) also
        // starts a login, and resetting the switch to false only reaches the early return.
        binding.container.spotifySwitch.setOnCheckedChangeListener { _, isChecked ->
            onSpotifyToggle(viewBinding = binding, isChecked = isChecked)
        }
    }

    private fun onSpotifyToggle(viewBinding: ProgramCalendarBinding, isChecked: Boolean) {
        // Turning the switch off leaves any saved tokens as they are.
        if (!isChecked) return
        // A failed or cancelled login turns the switch back off
        authManager.login(this, object : SpotifyAuthHelper.Companion.AuthResultListener {
            override fun onSuccess(code: String) {
                // The code returned by the login goes to the presenter, which continues the
                // Spotify flow.
                presenter.loadProgram(code)
            }

            override fun onError(error: String, message: String) {
                viewBinding.container.spotifySwitch.isChecked = false
            }

            override fun onEmpty() {
                viewBinding.container.spotifySwitch.isChecked = false
            }
        })
    }

    private fun onSubscriptionResult(result: Boolean) {
        // A false result turns the switch back off and shows the premium-required error; a Premium
        // account goes on to pick a playlist.
        if (!result) {
            binding.container.spotifySwitch.isChecked = false
            showErrorResId(ResourceIds.spotifyPremiumRequired)
        } else startActivity(Intent(requireContext(), PlaylistsActivity::class.java))
    }

    /**
     * The error is logged, then handled like any connection failure: an error message shows and
     * the switch is unchecked.
     */
    private fun onSubscriptionError(error: Throwable) {
        error.printStackTrace()
        onSpotifyFailed()
    }

    private fun onDateClick(v: View) {
        presenter.onSkip()
    }

    private fun onStartClick(v: View) {
        presenter.onSubmitClicked()
    }

    private fun onBuyClick(v: View) {
        presenter.onRetry()
    }

    fun refresh() {
        presenter.onStartClicked()
    }

    private fun loadProgramFromArguments() {
        val viewBinding = binding

        // If there are no arguments or no "extra-program" key, presenter.currentProgram and the
        // binding stay as they were.
        if (arguments == null || !requireArguments().containsKey("extra-program"))
            return

        // The !! and the cast throw if the key holds null or a Parcelable of another type;
        // newInstance always stores a TrainingProgramMetadata.
        val parcelable = requireArguments().getParcelable<Parcelable>("extra-program")!!

        val program = parcelable as TrainingProgramMetadata

        presenter.currentProgram = program
        // Hands the program to the layout's binding variable, so bound fields show its values.
        viewBinding.setSettings(program)
    }

    protected abstract fun setupToolbar()

    private fun setupSettingsViews() {
        // The toolbar comes first, then the program, then the day rows, which report changes back
        // to this fragment through onChanged.
        setupToolbar()
        loadProgramFromArguments()

        ProgramRowBuilder.buildDayRows(
            context = requireContext(),
            container = binding.llDays,
            inflater = layoutInflater,
            listener = this,
        )

        // The settings switch starts checked on each view creation, and isSwitchChecked reads it
        // back.
        binding.container.settingsSwitch.isChecked = true

    }

    /**
     * The index counts all children, not just the checkable ones. For example, with children
     * [Checkable, TextView, Checkable], index 2 checks the third child and unchecks the first. An
     * out-of-range index unchecks them all.
     */
    private fun setIntensityChecked(group: ViewGroup, index: Int) {
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is CheckableFrameLayout) {
                view.isChecked = index == i
            }
        }
    }

    /**
     * Returns the position of the first checked child among all children. With none checked it
     * returns 0, the same as when the first child is checked.
     */
    private fun findCheckedIntensity(viewGroup: ViewGroup): Int {
        for (i in 0 until viewGroup.childCount) {
            val v = viewGroup.getChildAt(i)
            if (v is CheckableFrameLayout && v.isChecked) {
                return i
            }
        }
        return 0
    }

    /**
     * Called by the day rows when a day is toggled.
     */
    override fun onChanged() {
        presenter.refreshStartStateOnShown()
    }

    /**
     * The dialog is dismissed both after onDateSet and on cancel, so the start state is refreshed
     * either way.
     */
    private fun onDateDismissed(di: DialogInterface) {
        presenter.refreshStartState()
    }

    private fun attachListener() {
        try {
            // A missing parent also fails this cast; any failure is rethrown as a
            // ClassCastException.
            listener = parentFragment as ProgramSettingsListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement ProgramSettingsFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no component is found, injection is skipped and the lateinit fields stay unset until
        // they are first read.
        BaseApplication.getComponentFrom(requireContext())
            ?.injectProgramSettingsFragment(this)
        attachListener()
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun enableButtons() {
        binding.btStartTraining.isEnabled = true
        binding.btBuyProgram.isEnabled = true
    }

    override fun showDate(date: String) {
        binding.calendarInput.getEditText().setText(date)
        binding.calendarInput.hideError()
    }

    /**
     * Gives one flag per checkable child of llDays, in child order, and skips other views. For
     * example, rows [checked, unchecked, checked] give [1, 0, 1].
     */
    override fun getSelectedDays(): List<Int> {
        val res = mutableListOf<Int>()
        val days = binding.llDays
        for (i in 0 until days.childCount) {
            val child = days.getChildAt(i)
            if (child is CheckableFrameLayout) {
                res.add(if (child.isChecked) 1 else 0)
            }
        }
        return res
    }

    override fun showTrainingButtons() {
        // Only one of the buy and start buttons is visible at a time; here the buy button shows.
        binding.btBuyProgram.show()
        binding.btStartTraining.hide()
    }

    override fun showStartButton() {
        binding.btStartTraining.show()
        binding.btBuyProgram.hide()
    }

    override fun showDatePicker() {
        // The picker opens on today. minDate is the current time, so earlier days can't be chosen.
        val cal = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            this,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )

        val datePicker = dialog.datePicker
        datePicker.minDate = System.currentTimeMillis()
        // Up to two weeks ahead
        datePicker.maxDate = System.currentTimeMillis() + 1209600000

        // The dismiss listener runs after the date is set or the dialog is cancelled.
        dialog.setOnDismissListener { di -> onDateDismissed(di) }
        dialog.show()
    }

    override fun hideIntensity() {
        binding.container.llIntensity.hide()
        binding.container.tvTrainingIntensityLevel.hide()
    }

    override fun onProgramActivated(activeProgram: TrainingProgramMetadata) {
        // The shared model is updated before the parent is told, so the parent can read the new
        // program in onProgramChanged.
        viewModel.setActiveProgram(activeProgram)
        listener.onProgramChanged()
    }

    override fun connectSpotify(spotifyTokens: SpotifyTokens) {
        authManager.saveToken(context, spotifyTokens.accessToken)
        // expiresIn is in seconds and is turned into an absolute time in milliseconds: an
        // expiresIn of 3600 gives now + 3,600,000.
        val expiryTime = System.currentTimeMillis() + spotifyTokens.expiresIn * 1000
        authManager.saveTokenExpiry(context, expiryTime)
        authManager.saveRefreshToken(context, spotifyTokens.refreshToken)

        // The Premium check runs on the io scheduler and delivers on the main thread, because
        // onSubscriptionResult changes views and starts an activity.
        authManager.fetchPremiumStatus(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSubscriptionResult, this::onSubscriptionError)
    }

    override fun onSpotifyFailed() {
        showErrorResId(ResourceIds.spotifyConnectionError)
        binding.container.spotifySwitch.isChecked = false
    }

    override fun disableButtons() {
        binding.btStartTraining.isEnabled = false
        binding.btBuyProgram.isEnabled = false
    }

    override fun showDateError() {
        binding.calendarInput.setError(getString(ResourceIds.startDateError))
        // Scrolls so that the top of errorText sits at the top of the scroll view.
        binding.scrollView.scrollTo(0, binding.errorText.top)
    }

    override fun setIntensity(intensity: Int) {
        setIntensityChecked(binding.container.llIntensity, intensity)
    }

    override fun getIntensity(): Int {
        return findCheckedIntensity(binding.container.llIntensity)
    }

    override fun setSpotifySwitch(enabled: Boolean) {
        binding.container.spotifySwitch.isChecked = enabled
    }

    override fun showSnackbarError() {
        Snackbar.make(requireView(), ResourceIds.programSettingsSnackbar, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun openPricing() {
        // The result comes back through onActivityResult below.
        startActivityForResult(
            PricingActivity.createBackIntent(requireContext(), true),
            125
        )
    }

    /**
     * DatePicker months are 0-based (January is 0) and are passed on unchanged.
     */
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        presenter.setStartDate(year, month, dayOfMonth)
    }

    override fun isSpotifyChecked(): Boolean = binding.container.spotifySwitch.isChecked

    override fun isSwitchChecked(): Boolean = binding.container.settingsSwitch.isChecked

    override fun setSpotifyChecked(checked: Boolean) {
        binding.container.settingsSwitch.isChecked = checked
    }

    override fun hideProgress() {
        binding.progressBar.hide()
    }

    override fun showIntensityPicker() {
        // Fills llIntensity with rows; setIntensity and getIntensity then read and set its
        // children by index.
        ProgramRowBuilder.buildIntensityRows(
            context = requireContext(),
            container = binding.container.llIntensity,
            inflater = layoutInflater,
        )
    }

    override fun onClose() {
        listener.onClose()
    }

    override fun onPricingRequested() {
        listener.onPricingRequested()
    }

    override fun showSpotifyProgress() {
        val s = getString(ResourceIds.programSettingsSpotifyProgress)
        // The progress text is shown through showMessage.
        showMessage(s)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the parent fragment and to authManager, whatever the request code,
        // so the Spotify login can finish.
        parentFragment?.onActivityResult(requestCode, resultCode, data)
        authManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Returns the concrete toolbar subclass because this class is abstract. The program goes
         * under the key that loadProgramFromArguments reads.
         */
        fun newInstance(trainingProgramMetadata: TrainingProgramMetadata): ToolbarProgramSettingsFragment {
            val result = ToolbarProgramSettingsFragment()
            val args = Bundle()
            args.putParcelable("extra-program", trainingProgramMetadata)
            result.arguments = args
            return result
        }

        /**
         * The parent fragment must implement this; attachListener casts parentFragment to it.
         */
        interface ProgramSettingsListener {
            fun onProgramChanged()
            fun onClose()
            fun onPricingRequested()
        }
    }
}
