/*
 * Drives the workout settings screen. It restores lector, Spotify and intensity choices into the
 * view, saves new choices, exchanges a Spotify code for a token and clears stored trainings. An
 * intensity change runs a chain: the remote update, then a reload of the workout by date or id,
 * then a local save with the date attached, and only then the stored intensity preference.
 * setWorkoutDate or setWorkoutId must be called before an intensity change, or the reload fails.
 * Every subscription is passed to addDisposable.
 */
package program

import javax.inject.Inject

import app.analytics.TrainingSettingsScreenEvent
import app.data2.DietApiClient
import intensity.Intensity
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import app.training2.SingleWorkoutDetails
import app.training2.TrainingDay
import app.mvp.BasePresenter
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import profile.IntensityResult
import io.reactivex.Single
import io.reactivex.SingleEmitter
import resources.R
import io.reactivex.schedulers.Schedulers
import spotify.SpotifyTokenService
import io.reactivex.rxkotlin.subscribeBy
import app.mapper.TrainingRepository
import widgets.ResourceStrings
import app.workouts.store.WorkoutStore
import java.text.SimpleDateFormat
import java.util.Locale

class WorkoutProgramPresenter @Inject constructor(private val userService: DietApiClient,
                              private val spotifyService: SpotifyTokenService,
                              private val preferences: PreferencesWrapper,
                              private val workoutJobManager: WorkoutStore,
                              private val trainingsDataService: TrainingRepository) : BasePresenter<WorkoutSettingsView>() {

    /**
     * Preference keys. PREF_PROGRAM_TYPE is only read here, by isYogaProgram.
     */
    companion object {
        const val PREF_SPOTIFY = "pref-program-spotify-enable"
        const val PREF_INTENSITY = "pref-program-intensity"
        const val PREF_LECTOR = "pref-program-lector"
        const val PREF_PROGRAM_TYPE = "pref-selected-program-type"
    }

    /**
     * When both are set, the date wins over the id. The date is also copied onto the saved
     * workout, and it is null when the workout was loaded by id.
     */
    private var workoutId: Int? = null
    private var workoutDate: String? = null

    // Loads by date when one is set, otherwise by id.
    private fun loadWorkoutDetails(): Single<WorkoutDetailsEntity> {
        // With neither value set, the throw happens when the method is called, not on
        // subscription. Inside flatMap, RxJava turns it into an error that reaches
        // onIntensityError.
        return  workoutDate?.let { date ->
            Single.create<TrainingDay> { loadByDate(date, it) }
                    .map { mapWorkoutFromApi(it) }
        } ?: workoutId?.let { id ->
            Single.create<SingleWorkoutDetails> { loadById(id, it) }
                    .map { mapWorkoutFromLocal(it) }
        } ?: throw Exception("Workout Date or ID must not be null")
    }

    private fun loadByDate(date: String, emitter: SingleEmitter<TrainingDay>) {
        // Expects a dashed year-month-day string. Anything else makes parse throw, and
        // Single.create routes that throw to the Single's error.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val parsedDate = format.parse(date)
        // The failure callback uses tryOnError, so an error arriving after disposal is dropped
        // instead of going to the global handler.
        trainingsDataService.fetchTrainingForDate(parsedDate,
                { emitter.onSuccess(it.day) },
                { view?.hideLoading(); emitter.tryOnError(Exception("Training for date could not be loaded")) })
    }

    private fun mapWorkoutFromApi(success: TrainingDay): WorkoutDetailsEntity {
        return WorkoutDetailsEntity.Mapper.from(success)
    }

    private fun loadById(workoutId: Int, emitter: SingleEmitter<SingleWorkoutDetails>) {
        trainingsDataService.fetchEmptyResult(workoutId,
                { emitter.onSuccess(it) },
                { view?.hideLoading(); emitter.tryOnError(Exception("Workout could not be loaded")) })
    }

    private fun mapWorkoutFromLocal(it: SingleWorkoutDetails): WorkoutDetailsEntity {
        return WorkoutDetailsEntity.Mapper.from(it)
    }

    private fun applyPreferences() {
        // With nothing stored, lector defaults to on, Spotify to off and the intensity ordinal to
        // 0.
        val withLector = preferences.getBoolean(PREF_LECTOR, true)
        val withSpotify = preferences.getBoolean(PREF_SPOTIFY, false)
        view?.apply {
            val intensityOrdinal = preferences.getInt(PREF_INTENSITY, 0)
            setIntensitySelected(intensityOrdinal)
            setAutoAdjustChecked(withLector)
            setSpotifyChecked(withSpotify)
        }
    }

    /**
     * Mutates the entity in place, stamping it with workoutDate. It returns whatever the store
     * returns, and the chain passes that on as the result.
     */
    private fun saveWorkout(it: WorkoutDetailsEntity) = it.apply { date = workoutDate }.let { workoutJobManager.saveWorkout(it) }

    /**
     * Runs when the intensity chain is subscribed. It shows a saving message and clears the
     * loading state.
     */
    private fun showSavingProgress() {
        view?.showMessage(ResourceStrings.getString(R.string.global_saving_in_progress))
        view?.clearLoading()
    }

    /**
     * The preference is written only after the remote change and the local save both succeed. A
     * failure therefore keeps the old value, and a retry still counts as a change.
     */
    private fun onIntensitySaved(newIntensity: Int, result: WorkoutDetailsEntity) {
        preferences.putInt(PREF_INTENSITY, newIntensity)
        view?.apply {
            refreshView()
            onSettingsSaved(true)
        }
    }

    private fun onIntensityError(it: Throwable) {
        view?.refreshView()
        handleError3(it)
    }

    private fun showClearingProgress() {
        view?.showLoading()
    }

    private fun onSpotifyAuthStarted() {
        view?.showSpotifyProgress()
    }

    /**
     * The intensity result is ignored; this only orders the reload after the remote change.
     */
    private fun loadDetailsObservable(it: IntensityResult) = loadWorkoutDetails()

    fun exchangeSpotifyCode(code: String) {
        // The token fetch runs on the io scheduler and results arrive on the main thread. Progress
        // shows at subscription, and both outcomes refresh the view.
        val disposable = spotifyService.fetchToken(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSpotifyAuthStarted() }.subscribeBy(
                onError = { Logger.logError(it); view?.apply { refreshView(); showSpotifyError() } },
                onNext = { view?.apply { refreshView(); connectSpotify(it) } })
        addDisposable(disposable)
    }

    fun clearTrainings() {
        // Loading shows at subscription and is hidden on success and on error. Results reach the
        // view on the main thread.
        val disposable = workoutJobManager.clearTrainings()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showClearingProgress() }.subscribeBy(
                onError = { it.printStackTrace(); view?.hideLoading(); handleError3(it) },
                onNext = { view?.apply { hideLoading(); onResetData() } })
        addDisposable(disposable)
    }

    /**
     * The lector and Spotify flags are saved at once, whatever happens next. For example, with
     * intensity 1 stored and 1 passed, no request is made and onSettingsSaved gets false. Only a
     * successful remote save gives true.
     */
    fun applyProgramSettings(withLector: Boolean, newIntensity: Int, withSpotify: Boolean) {
        preferences.putBoolean(PREF_SPOTIFY, withSpotify)
        preferences.putBoolean(PREF_LECTOR, withLector)
        // A missing key is compared against Intensity.LOW.order, not the 0 that applyPreferences
        // uses.
        if (preferences.getInt(PREF_INTENSITY, Intensity.LOW.order) != newIntensity) {
            val intensityEnum = Intensity.orderOf(newIntensity)
            // The API call runs on io, and the flatMap reload runs on the thread that delivers its
            // result. After observeOn, saveWorkout runs on the main thread.
            val disposable = userService.changeIntensity(intensityEnum.getName()).subscribeOn(Schedulers.io())
                    .flatMap { loadDetailsObservable(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { saveWorkout(it) }
                    .doOnSubscribe { showSavingProgress() }
                    .subscribe({ onIntensitySaved(newIntensity, it) },
                            { onIntensityError(it) })
            addDisposable(disposable)
        } else {
            view?.onSettingsSaved(false)
        }

    }

    /**
     * Preferences reach the view only if one is attached; the screen event is logged either way.
     */
    fun start() {
        applyPreferences()
        logEvent(TrainingSettingsScreenEvent)
    }

    /**
     * True only for the exact stored string "YOGA" (the type's name, as the workout screen stores
     * it). A missing key gives "", so the result is false.
     */
    fun isYogaProgram() = preferences.getString(PREF_PROGRAM_TYPE, "") == "YOGA"
    /**
     * These setters only store values; nothing loads until an intensity change.
     */
    fun setWorkoutId(value: Int) { workoutId = value }
    fun setWorkoutDate(date: String) { workoutDate = date }
}
