/*
 * Drives a training-program setup screen. It restores earlier choices into the view and keeps the
 * start button enabled only while a start date is set and the selected day count fits the program.
 * On submit it builds a ProgramConfiguration from the view and sends it through saveProgram, with
 * the selected days packed into a seven-bit mask by encodeDays. A successful save clears stored
 * workouts, writes the chosen settings to preferences, refreshes reminders and tells the view the
 * program is active. A failed save shows a start-date field error or falls back to general error
 * handling. Many methods read currentProgram with !!, so it must be set before onViewReady or any
 * click.
 */
package app.program

import javax.inject.Inject

import android.text.TextUtils
import account.AccountManager
import app.analytics.MusicSettingsSaveEvent
import app.data2.DietApiClient
import intensity.Intensity
import app.restriction.Restriction
import app.diet.TrainingProgramMetadata
import app.generated.AppConfig
import app.locale.LanguageManager
import app.mvp.BasePresenter
import app.workouts.store.WorkoutStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date
import java.util.Locale
import notification.HideJoinProgramNotification
import retrofit2.adapter.rxjava2.HttpException
import network.PreferencesWrapper
import spotify.SpotifyTokenService
import workout.reminders.WorkoutRemindersInteractor

class ProgramPresenter @Inject constructor(
    private val userService: DietApiClient,
    private val spotifyService: SpotifyTokenService,
    private val preferences: PreferencesWrapper,
    private val workoutJobManager: WorkoutStore,
    private val accountManager: AccountManager,
    private val languageManager: LanguageManager,
    private val refreshWorkoutRemindersSettings: WorkoutRemindersInteractor,
    private val updateHiddenPullNotificationsIdsOnNewProgramStarted: HideJoinProgramNotification
) : BasePresenter<ProgramSettingsView>() {

    /**
     * Set only through setStartDate and null until then; validateStartDate and updateStartButton
     * treat null as no date chosen, while buildConfiguration dereferences it with !!.
     */
    private var startDate: Date? = null
    var currentProgram: TrainingProgramMetadata? = null

    /**
     * Snapshot of the view's choices; getDaysString reads selectedDays as one 0/1 flag per
     * weekday, in order from Monday to Sunday.
     */
    data class ProgramConfiguration(
        val date: String,
        val selectedDays: List<Int>,
        val intensityLevel: Int,
        val lector: Boolean,
        val music: Boolean
    ) {

        /**
         * Marks each day whose flag is 1 in defaultDays and joins the marked names with slashes,
         * e.g. selectedDays [1,0,1,0,0,0,1] gives "mon/wed/sun". No flags give an empty string,
         * and a list longer than seven throws on the index.
         */
        fun getDaysString(): String {
            selectedDays.forEachIndexed { i, el -> if (el == 1) defaultDays[i] = Pair(defaultDays[i].first, 1) }
            return defaultDays.filter { (_, b) -> b == 1 }.fold("") { acc, (day) -> "$acc$day/" }
                .removeSuffix("/")
        }

        private val defaultDays by lazy {
            mutableListOf(
                Pair("mon", 0), Pair("tue", 0), Pair("wed", 0), Pair("thu", 0),
                Pair("fri", 0), Pair("sat", 0), Pair("sun", 0)
            )
        }

        /**
         * Maps the view's intensity index to an analytics label; the -1 that buildConfiguration
         * uses for yoga programs, like any other value outside 0..2, yields an empty string.
         */
        val intensityName: String
            get() = when (intensityLevel) {
                0 -> "short"
                1 -> "medium"
                2 -> "long"
                else -> ""
            }

        val lectorFlag: Int
            get() = if (lector) 1 else 0
    }

    /**
     * Returns without a request when no program is selected. On success the raw arguments are
     * stored, so the intensity preference keeps the view index rather than the name sent to the
     * server.
     */
    private fun saveProgram(date: String, programDays: Int, intensity: Int, lector: Int, music: Boolean) {
        val program = currentProgram ?: return

        val workoutProgram = program.programId
        val intensityName = Intensity.orderOf(intensity).getName()

        userService
            .saveProgram(workoutProgram, date, programDays, intensityName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // A refused save (an error status) goes to onError, which reads its field errors.
            .doOnNext { if (!it.isSuccessful) throw HttpException(it) }
            .doOnNext {
                // Stored workout data is cleared only after a successful response, and before the
                // preferences are rewritten in onNext, because each item passes this step before
                // reaching the subscriber.
                workoutJobManager.clearAllData()
            }
            .subscribeBy(
                onError = { throwable ->
                    view?.hideProgress()
                    val errors = errorCodeHelper.parseErrors(throwable)
                    if (!errors.isNullOrEmpty()) {
                        // Only a startDate field error reaches the view; other parsed field errors
                        // are not shown, and handleError3 runs only when parsing yields nothing.
                        if (errors.containsKey("startDate")) {
                            view?.showError(errors["startDate"]!!)
                        }
                    }
                    else {
                        handleError3(throwable)
                    }
                },
                onNext = {
                    preferences.putBoolean("pref-program-lector", lector == 1)
                    preferences.putInt("pref-program-intensity", intensity)
                    preferences.putInt("pref-program-selected-id", program.programId)
                    preferences.putString("pref-program-selected-title", program.name)
                    preferences.putBoolean("pref-program-spotify-enable", music)
                    preferences.putBoolean("pref-end-of-program-shown", false)
                    analyticManager.setUserProperty("User_Program", program.name)
                    refreshWorkoutRemindersSettings.run(Unit)
                    showRemindersPopupIfNeeded()
                    view?.onProgramActivated(program)
                }
            ).apply {
                // Registered with the presenter's disposables so the request is disposed along
                // with them.
                addDisposable(this)
            }
    }


    /**
     * The join-program notification is hidden before the save is sent, so this happens even if the
     * request later fails.
     */
    private fun submitProgram() {
        view?.hideProgress()
        publishProgramSelected()
        val config = buildConfiguration()


        logEvent(MusicSettingsSaveEvent(config.getDaysString(), config.intensityName, config.lector, config.music))

        // a program that runs every day selects all seven days
        val selectedDays = when (currentProgram!!.minDaysPerWeek) { 7 -> 0b1111111
            else -> encodeDays(config.selectedDays)}
        // A program with minDaysPerWeek 7 sends 0b1111111 (127, every day) whatever the view
        // shows; otherwise the view's flags are encoded, e.g. Monday and Wednesday give 5.
        saveProgram(config.date, selectedDays, config.intensityLevel, config.lectorFlag, config.music)
    }

    private fun buildConfiguration(): ProgramConfiguration {
        val selectedDays = view?.getSelectedDays() ?: mutableListOf()

        // Yoga programs have no intensity picker, so -1 stands for no intensity; for other
        // programs a missing view gives 0.
        val intensityLevel = if (!isYogaProgram()) view?.getIntensity() ?: 0 else -1
        // The request uses a fixed yyyy-MM-dd format, separate from the display pattern in
        // setStartDate; this throws if startDate is still null.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(startDate!!.time)


        val lectorFlag =  view?.isSwitchChecked() == true
        val music = view?.isSpotifyChecked() == true

        return ProgramConfiguration(date, selectedDays, intensityLevel, lectorFlag, music)
    }

    private fun isDateSet(date: Date?): Boolean {
        return date != null
    }

    /**
     * Counts the one bits of the encoded mask, e.g. mask 5 is "101", which is two days. It accepts
     * counts from minDaysPerWeek to maxDaysPerWeek inclusive, and a program whose minimum is 7 or
     * more passes with any selection.
     */
    private fun hasValidDayCount(): Boolean {

        val selectedDays = view?.getSelectedDays() ?: mutableListOf()

        val binary = Integer.toBinaryString(encodeDays(selectedDays))

        val count = binary.replace("0", "").length
        return count in currentProgram!!.minDaysPerWeek..currentProgram!!.maxDaysPerWeek || currentProgram!!.minDaysPerWeek >= 7
    }

    private fun publishProgramSelected() {

        val program = currentProgram!!
        val params = HideJoinProgramNotification.Params(program.programId)
        updateHiddenPullNotificationsIdsOnNewProgramStarted(params)
    }

    /**
     * Leaves when reminders are unsupported, already enabled or the popup flag is set. The flag is
     * set before the new-user check, so later saves skip this step even when pricing was never
     * requested.
     */
    private fun showRemindersPopupIfNeeded() {
        if (!AppConfig.areRemindersSupported()) {
            return
        }

        val remindersEnabled = preferences.getBoolean("pref_reminders_enabled", false)
        if (remindersEnabled) return

        val alreadyShown = preferences.getBoolean("pref_reminders_program_popup_shown_flag", false)
        if (alreadyShown) return

        preferences.putBoolean("pref_reminders_program_popup_shown_flag", true)
        if (preferences.getBoolean("pref_reminders_new_user_flag", false)) {
            view?.onPricingRequested()
        }

    }

    /**
     * Lector defaults to true and music to false when nothing was saved; intensity is restored
     * only for non-yoga programs.
     */
    private fun restorePreferences() {
        val isLectorChecked = preferences.getBoolean("pref-program-lector", true)
        val isMusicChecked = preferences.getBoolean("pref-program-spotify-enable", false)

        view?.let {
            if (!isYogaProgram()) {
                it.setIntensity(preferences.getInt("pref-program-intensity", 0))
            }
            it.setSpotifyChecked(isLectorChecked)
            it.setSpotifySwitch(isMusicChecked)
        }


        updateAccessState()
    }

    /**
     * Besides answering, each call records the program type name in preferences.
     */
    private fun isYogaProgram(): Boolean {
        val selectedProgramType = currentProgram!!.type.name
        preferences.putString("pref-selected-program-type", selectedProgramType)
        return selectedProgramType == "YOGA"
    }

    fun onRetry() {
        view?.openPricing()
    }

    fun onResume() {
        updateAccessState()
        updateStartButton()
    }

    /**
     * Each validation step shows its own error. Past validation, a restricted program closes the
     * view instead of saving.
     */
    fun onSubmitClicked() {
        if (!validateInputs()) return
        when {
            currentProgram!!.restriction == Restriction.NONE -> submitProgram()
            else -> view?.onClose()
        }
    }

    private fun validateInputs(): Boolean {
        return validateStartDate() && validateDayCount()
    }

    private fun validateStartDate(): Boolean {
        return if (isDateSet(startDate))
            true
        else {
            view?.showDateError()
            false
        }
    }

    private fun validateDayCount(): Boolean {
        return if (hasValidDayCount()) true
        else {
            view?.showSnackbarError()
            false
        }
    }

    private fun updateStartButton() {
        if (isDateSet(startDate)
            && hasValidDayCount()
        ) view?.enableButtons()
        else view?.disableButtons()
    }


    /**
     * hasWorkoutAccess 0 shows the training buttons and any other value shows the start button;
     * the view must be attached, since it is dereferenced with !!.
     */
    private fun updateAccessState() {
        if (accountManager.currentUser.hasWorkoutAccess == 0) {
            view!!.showTrainingButtons()
        }
        else {
            view!!.showStartButton()
        }
    }

    // encodes the day flags as a bit mask, the week's first day in the lowest bit
    private fun encodeDays(days: List<Int>): Int {
        // Works on a copy so the caller's list is not reordered. With a Sunday-first week, the
        // Sunday flag at index 0 moves to the end, so Monday lands in bit 0 and Sunday in bit 6:
        // [1,1,0,0,0,0,0] becomes [1,0,0,0,0,0,1], which reverses to "1000001", or 65.
        val selectedDays = days.toMutableList()

        if (languageManager.language.firstDayOfWeek == DayOfWeek.SUNDAY) {
            val sun = selectedDays[0]
            selectedDays.add(sun)
            selectedDays.removeAt(0)
        }
        selectedDays.reverse()
        val result = TextUtils.join("",  selectedDays)
        // Each element's string form becomes one binary digit, so the flags must be 0 or 1. An
        // empty list gives an empty string, which toInt(2) rejects with NumberFormatException.
        return result.toInt(2)
    }

    /**
     * Exchanges the code for Spotify tokens. The view shows progress on subscribe and is refreshed
     * on both outcomes, connecting on success or reporting failure on error; the code must be
     * non-null.
     */
    fun loadProgram(code: String?) {
        disposables.add(
            spotifyService.fetchToken(code!!).doOnSubscribe {
                view!!.showSpotifyProgress()
            }
                .subscribe({
                    view!!.refreshView()
                    view!!.connectSpotify(spotifyTokens = it!!)
                }, { e ->
                    e.printStackTrace()
                    view!!.refreshView()
                    view!!.onSpotifyFailed()
                }, {
                }))
    }

    /**
     * monthOfYear is zero-based, as Calendar expects; the time of day is that of the current
     * moment, because only the date fields are set.
     */
    fun setStartDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, monthOfYear, dayOfMonth)
        startDate = calendar.time
        // The display uses the app's date pattern, which is separate from the request format in
        // buildConfiguration.
        val sdf = SimpleDateFormat(AppConfig.datePattern(), Locale.getDefault())
        view?.showDate(sdf.format(startDate!!))
    }

    fun refreshStartState() {
        updateStartButton()
    }

    fun refreshStartStateOnShown() {
        updateStartButton()
    }

    fun onStartClicked() {
        submitProgram()
    }

    fun onSkip() {
        view?.showDatePicker()
    }

    /**
     * Restores settings first, then shows or hides the intensity picker, and defaults an unset
     * start date to today so submission can pass the date check.
     */
    fun onViewReady() {
        restorePreferences()
        if (!isYogaProgram()) {
            view?.showIntensityPicker()
        } else {
            view?.hideIntensity()
        }
        if (startDate == null) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            setStartDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        }
    }

}
