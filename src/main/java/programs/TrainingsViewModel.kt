/*
 * Keeps the state for a list of training programs and a filter panel over them, and publishes both
 * through two LiveData holders. loadTrainings subscribes to the repository's cached plan, and on
 * the first call or a forced refresh also to the default plan. Every result passes through
 * onTrainingsLoaded, which flattens the categories into one de-duplicated program list.
 * initFilters must run after programs are loaded, because it builds the ProgramFilter that each
 * later filter toggle relies on. Most of the remaining public methods only log analytics events.
 */
package programs

import javax.inject.Inject

import app.analytics.CategoryWorkoutListOpenEvent
import app.analytics.CategoryWorkoutsItem
import app.analytics.FilterResultsViewEvent
import app.analytics.PromotedProgramEvent
import app.analytics.TrainingFilterOptionEvent
import app.analytics.TrainingPlanFilterScreenEvent
import app.analytics.TrainingPreselectEvent
import androidx.lifecycle.MutableLiveData
import base.mvvm.BaseViewModel
import app.mapper.TrainingRepository
import app.training.GeneralConfigUseCase
import app.training.WorkoutCompletionUseCase
import app.analytics2.AnalyticsEvent
import app.filter.FilterUiState
import app.filter.ProgramFilter
import filters.FilterOption
import filters.ProgramFiltersModel
import filters.Intensity
import filters.Difficulty
import filters.Duration
import filters.TrainingFiltersEquipment
import filters.TrainingFiltersInstructor
import filters.TrainingFiltersLabel
import filters.TrainingFiltersLocation
import filters.TrainingFiltersType
import app.diet.TrainingProgramCategory
import app.diet.TrainingProgramMetadata
import app.diet.TrainingPrograms
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.text.DownloadState
import app.usecase2.UseCase
import java.util.Locale

/**
 * checkIfTrainingProgramEnded is not stored as a field; it is used only once, by the subscription
 * made in init.
 */
class TrainingsViewModel @Inject constructor(
    private val trainingsDataService: TrainingRepository,
    checkIfTrainingProgramEnded: WorkoutCompletionUseCase,
    private val checkIfFiltersEnabled: GeneralConfigUseCase
) : BaseViewModel() {

    /**
     * Read by selectProgram and selectTraining to flag whether the chosen id is the active
     * program; onTrainingsLoaded sets it to null while programOutdated is set.
     */
    private var activeProgram: TrainingProgramMetadata? = null
    /**
     * Set only by the init subscription and cleared only by setActiveProgram; onTrainingsLoaded
     * reads it at load time, so a later change does not alter a state that was already posted.
     */
    private var programOutdated = false
    /**
     * Assigned only in initFilters; a filter toggle before that throws
     * UninitializedPropertyAccessException from refreshFilterState.
     */
    private lateinit var filter: ProgramFilter

    /**
     * Starts with a default state so the value is non-null; later code reads it with !!.
     */
    val programState: MutableLiveData<ProgramsViewState> = MutableLiveData(ProgramsViewState())
    /**
     * clearFilters, initFilters and refreshFilterState all mutate this one FilterUiState instance
     * in place and post it again, so observers receive the same object each time.
     */
    val filtersState: MutableLiveData<FilterUiState> = MutableLiveData(FilterUiState())

    var trainings: List<TrainingProgramCategory> = emptyList()
        private set
    
    private val filtersEnabled: Boolean by lazy { checkIfFiltersEnabled() }
    /**
     * Makes the first loadTrainings call fetch the default plan even without forceRefresh.
     */
    private var firstLoad = true
    /**
     * Holds the current cached-plan subscription so that the next loadTrainings can dispose it
     * before subscribing again.
     */
    private var cachedPlanDisposable: Disposable? = null

    /**
     * Only a true value marks the program as outdated; false or null leaves the flag unchanged,
     * and errors are only logged.
     */
    init {
        val disposable = checkIfTrainingProgramEnded.run(UseCase.NoParams())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value: Boolean? ->
                if (value == true) {
                    programOutdated = true
                }
            }, { logging.Logger.error(it) })
        disposable.addDisposable()
    }

    /**
     * Requires filtersState to hold a value and initFilters to have run. Each branch toggles the
     * option in the matching list of the current selection and recomputes the filtered state. An
     * option of any other type changes nothing, but the event is still logged.
     */
    fun onFilterSelected(filter: FilterOption) {
        val filters = filtersState.value!!.filters
        when (filter) {
            is TrainingFiltersLocation -> toggleLocationFilter(filters.locations, filter)
            is Difficulty -> toggleDifficultyFilter(filters.difficulties, filter)
            is TrainingFiltersInstructor -> toggleInstructorFilter(filters.instructors, filter)
            is TrainingFiltersLabel -> toggleLabelFilter(filters.labels, filter)
            is Intensity -> toggleDayFilter(filters.days, filter)
            is Duration -> toggleDurationFilter(filters.durations, filter)
            is TrainingFiltersEquipment -> toggleEquipmentFilter(filters.equipment, filter)
            is TrainingFiltersType -> toggleTypeFilter(filters.types, filter)
        }
        publishFilterParams()
    }

    /**
     * Clearing programOutdated lets the next load keep the repository's active program. The forced
     * reload then replaces this activeProgram with the one the repository returns.
     */
    fun setActiveProgram(activeProgram: TrainingProgramMetadata) {
        this.activeProgram = activeProgram
        programOutdated = false
        programState.value?.let { currentState ->
            programState.postValue(currentState.copy(activeProgram = activeProgram))
        }
        loadTrainings(forceRefresh = true)
    }

    /**
     * The old lists are emptied in place before they are swapped for fresh empty models, so any
     * other holder of those lists also sees them empty. The filtered programs are reset to the
     * full program list.
     */
    fun clearFilters() {
        filtersState.value!!.filters.clear()
        filtersState.postValue(filtersState.value?.also {
            it.filters = ProgramFiltersModel()
            it.unavailableFilters = ProgramFiltersModel()
            if (programState.value != null) {
                it.filteredPrograms = programState.value!!.programs.toMutableList()
            }
        })
    }

    /**
     * Uses whatever programs programState holds when called. A later load does not rebuild the
     * filter until this is called again. All options start as available, and every program starts
     * in the filtered list.
     */
    fun initFilters() {
        val currentPrograms = programState.value!!.programs
        filter = ProgramFilter(currentPrograms)
        filtersState.postValue(filtersState.value?.also {
            it.allFilters = filter.availableFilters
            it.availableFilters = filter.availableFilters
            it.filteredPrograms = programState.value!!.programs.toMutableList()
            it.activeProgramId = programState.value!!.activeProgram?.programId
        })
    }

    /**
     * DOWNLOADING is posted only when the state is not already SUCCESS, so a refresh keeps the
     * shown content. From ERROR it posts a fresh default state.
     */
    fun loadTrainings(forceRefresh: Boolean = false) {
        val currentState = programState.value
        if (currentState?.state != DownloadState.SUCCESS) {
            programState.postValue(ProgramsViewState(state = DownloadState.DOWNLOADING))
        }
        // The cached plan is observed on every call, replacing the previous observer; a null cached
        // value is ignored rather than treated as an error.
        cachedPlanDisposable?.dispose()
        cachedPlanDisposable = trainingsDataService.observeCachedPlan { data ->
            if (data != null) {
                onTrainingsLoaded(data)
            }
        }.also { it.addDisposable() }
        // A null plan and an error are treated the same way. Each posts a fresh ERROR state, which
        // replaces any content already posted from the cached plan.
        if (forceRefresh || firstLoad) {
            firstLoad = false
            trainingsDataService.observeDefaultPlan({ data ->
                if (data == null) {
                    programState.postValue(ProgramsViewState(state = DownloadState.ERROR))
                } else {
                    onTrainingsLoaded(data)
                }
            }, {
                programState.postValue(ProgramsViewState(state = DownloadState.ERROR))
            }).addDisposable()
        }
    }

    /**
     * Called from both the cached and the default stream. Each call posts a complete new state, so
     * whichever result arrives last is what the screen shows.
     */
    private fun onTrainingsLoaded(newTrainings: TrainingPrograms) {
        trainings = newTrainings.categories
        activeProgram = if (programOutdated) null else newTrainings.activeProgram

        // Example: categories A with programs 1 and 2, and B with 2 and 3, give the list 1, 2, 3,
        // where program 2 is the instance from A.
        val allPrograms = ArrayList<TrainingProgramMetadata>()
        trainings.forEach { category ->
            allPrograms.addAll(category.programs)
        }
        // A program may appear in several categories; keep the first occurrence only
        val uniquePrograms = HashSet<Int>()
        val distinctPrograms = ArrayList<TrainingProgramMetadata>()
        allPrograms.forEach { program ->
            if (uniquePrograms.add(program.programId)) {
                distinctPrograms.add(program)
            }
        }

        programState.postValue(ProgramsViewState(
            activeProgram = activeProgram,
            categories = trainings,
            programs = distinctPrograms,
            state = DownloadState.SUCCESS
        ))
    }

    /**
     * Only locations, difficulties and instructors go into the event. Names are lowercased with
     * the default locale, and location names also lose underscores, so AT_HOME becomes athome.
     */
    fun publishFilterParams() {
        val filters = filtersState.value!!.filters
        val params = TrainingFilterOptionEvent(
            location = filters.locations.map { location -> location.name.lowercase(Locale.getDefault()).replace("_", "") },
            difficulty = filters.difficulties.map { difficulty -> difficulty.name.lowercase(Locale.getDefault()) },
            trainerId = filters.instructors.map { instructor -> instructor.id }
        )
        logEvent(params)
    }

    /**
     * Asks the filter for the programs that match the current selection and the options still
     * present among them. Each unavailable list is the full option set minus the still-available
     * one, e.g. locations GYM, HOME, OUTDOOR minus HOME leaves GYM and OUTDOOR.
     */
    private fun refreshFilterState() {
        val newFiltersModel = filter.filterPrograms(filtersState.value!!.filters)
        filtersState.postValue(filtersState.value?.also {
            it.filteredPrograms = newFiltersModel.filteredPrograms.toMutableList()
            it.availableFilters = newFiltersModel.availableFilters
            // Options that no longer apply to any of the filtered programs
            it.unavailableFilters = ProgramFiltersModel(
                locations = filter.availableFilters.locations.minus(newFiltersModel.availableFilters.locations).toMutableList(),
                difficulties = filter.availableFilters.difficulties.minus(newFiltersModel.availableFilters.difficulties).toMutableList(),
                instructors = filter.availableFilters.instructors.minus(newFiltersModel.availableFilters.instructors).toMutableList(),
                labels = filter.availableFilters.labels.minus(newFiltersModel.availableFilters.labels).toMutableList(),
                days = filter.availableFilters.days.minus(newFiltersModel.availableFilters.days).toMutableList(),
                durations = filter.availableFilters.durations.minus(newFiltersModel.availableFilters.durations).toMutableList(),
                equipment = filter.availableFilters.equipment.minus(newFiltersModel.availableFilters.equipment).toMutableList(),
                types = filter.availableFilters.types.minus(newFiltersModel.availableFilters.types).toMutableList()
            )
        })
    }

    fun showDefaultView() {
        logEvent(FilterResultsViewEvent)
    }

    fun joinTraining(id: String) {
        logEvent(CategoryWorkoutsItem(id))
    }

    fun handleEvent(event: AnalyticsEvent) {
        logEvent(event)
    }

    fun selectProgram(programId: Int) {
        // Without an active program, the comparison is with null, so the event always reports
        // false.
        val isActiveProgram = activeProgram?.programId == programId
        logEvent(TrainingPreselectEvent(programId, isActiveProgram))
    }

    fun showSearch() {
        logEvent(TrainingPlanFilterScreenEvent)
    }

    /**
     * Logs PromotedProgramEvent only and leaves the filter state untouched; clearFilters is what
     * empties the selection.
     */
    fun resetFilters() {
        logEvent(PromotedProgramEvent())
    }

    fun selectTraining(programId: Int) {
        // Logs the same event as selectProgram, with the same active-program check.
        val isActiveProgram = activeProgram?.programId == programId
        logEvent(TrainingPreselectEvent(programId, isActiveProgram))
    }

    fun openTrainingDetails(id: String) {
        logEvent(CategoryWorkoutListOpenEvent(id))
    }

    /**
     * contains and remove compare by equals. The list is the one held by filtersState, so
     * refreshFilterState reads the change directly.
     */
    private fun toggleDayFilter(list: MutableList<Intensity>, item: Intensity) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }

    private fun toggleDifficultyFilter(list: MutableList<Difficulty>, item: Difficulty) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }

    private fun toggleDurationFilter(list: MutableList<Duration>, item: Duration) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }

    private fun toggleEquipmentFilter(list: MutableList<TrainingFiltersEquipment>, item: TrainingFiltersEquipment) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }

    private fun toggleInstructorFilter(list: MutableList<TrainingFiltersInstructor>, item: TrainingFiltersInstructor) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }

    private fun toggleLabelFilter(list: MutableList<TrainingFiltersLabel>, item: TrainingFiltersLabel) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }

    private fun toggleLocationFilter(list: MutableList<TrainingFiltersLocation>, item: TrainingFiltersLocation) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }

    private fun toggleTypeFilter(list: MutableList<TrainingFiltersType>, item: TrainingFiltersType) {
        if (!list.contains(item)) list.add(item) else list.remove(item)
        refreshFilterState()
    }
}
