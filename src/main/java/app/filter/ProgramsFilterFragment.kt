/*
 * Shows the training-program filter screen: twelve fixed toggle buttons in four groups (location,
 * difficulty, intensity, duration) plus three adapter-driven lists of instructors, labels and
 * types. Every selection goes to the activity-scoped TrainingsViewModel through onFilterSelected,
 * and the fragment redraws itself from the programState and filtersState LiveData it observes.
 * FilterButton objects hold their own ToggleState and are kept for the fragment's whole lifetime,
 * while their views are swapped on each view recreation. onCreate must inject and resolve the
 * parent listener first, then onViewCreated registers observers, builds the views and triggers the
 * first refresh.
 */
package app.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.trainings.filter.InstructorFilterAdapter
import app.trainings.filter.LabelFilterAdapter
import app.trainings.filter.TagFilterAdapter
import app.analytics2.AnalyticsTracker
import app.R
import base.mvvm.BaseFragment
import app.databinding.TrainingFilterBinding
import app.ext.hide
import app.ext.show
import filters.Difficulty
import filters.Duration
import filters.FilterOption
import filters.Intensity
import filters.TrainingFiltersLocation
import filters.ProgramFiltersModel
import filters.ToggleState
import filters.TrainingFiltersInstructor
import filters.TrainingFiltersLabel
import filters.TrainingFiltersType
import filters.toggle
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import programs.ProgramsViewState
import programs.TrainingsViewModel
import app.diet.TrainingProgramMetadata
import viewbinding.fragmentViewBinding

/**
 * Handles clicks for the twelve filter buttons and the results button itself, and receives the
 * three adapters' selection callbacks.
 */
class ProgramsFilterFragment :
    BaseFragment(R.layout.fragment_programs_filter),
    View.OnClickListener,
    InstructorFilterAdapter.InstructorSelectListener,
    LabelFilterAdapter.LabelSelectListener,
    TagFilterAdapter.TagSelectListener {

    /**
     * Filled by injectAtSection in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: AnalyticsTracker

    /**
     * Bound to the current view, so it is usable only between onViewCreated and onDestroyView.
     */
    private val binding by fragmentViewBinding(TrainingFilterBinding::bind)
    /**
     * The parent fragment, resolved in onCreate and told when the user presses the results button.
     */
    private lateinit var listener: ProgramsFilterFragmentListener
    /**
     * Built once on the first initFilterButtons call and then reused, so each button's ToggleState
     * survives view recreation while only its view reference is replaced.
     */
    private lateinit var filterButtons: FilterButtons
    /**
     * Scoped to the activity, so filter state lives on after this fragment is gone and is shared
     * with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<TrainingsViewModel> { viewModelFactory }

    /**
     * Replaced with a new instance on every renderState call, as are labelsAdapter and
     * typesAdapter.
     */
    private lateinit var instructorsAdapter: InstructorFilterAdapter

    private lateinit var labelsAdapter: LabelFilterAdapter

    private lateinit var typesAdapter: TagFilterAdapter

    /**
     * The results button publishes the filter params and hands control to the parent, and yields
     * null so no toggle follows. For a filter button, findButtonForView has already told the view
     * model when it returns a button; the state is then flipped and drawn, e.g. an enabled OFF
     * button becomes ON and its view is selected.
     */
    override fun onClick(v: View) {
        val btn = when (v.id) {
            R.id.resetButton -> {
                viewModel.publishFilterParams()
                listener.onFiltersApplied()
                null
            }
            in filterByViewId -> findButtonForView(v)
            else -> null
        }
        btn?.let { it.state = it.state.toggle() }
        applyButtonState(btn)
    }

    /**
     * Injection runs before attachListener, and attachListener throws if the parent fragment does
     * not implement the listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponentFrom(requireContext())?.injectAtSection(this)
        attachListener()
    }

    /**
     * Each adapter callback forwards the chosen option unchanged; the adapters hold no selection
     * state of their own here.
     */
    override fun onInstructorSelected(filter: TrainingFiltersInstructor) {
        viewModel.onFilterSelected(filter)
    }

    override fun onLabelSelected(filter: TrainingFiltersLabel) {
        viewModel.onFilterSelected(filter)
    }

    override fun onTagSelected(filter: TrainingFiltersType) {
        viewModel.onFilterSelected(filter)
    }

    /**
     * A null button is a no-op, which covers results-button clicks and clicks refused by
     * findButtonForView.
     */
    private fun applyButtonState(btn: FilterButton?) {
        btn?.let {
            when (it.state) {
                ToggleState.ON -> activateButton(it)
                ToggleState.OFF -> deactivateButton(it)
            }
        }
    }

    /**
     * Only the view's selection is changed; enablement is left as it was, so a disabled button can
     * still be shown as selected.
     */
    private fun activateButton(button: FilterButton) {
        button.view?.let {
            it.select()
            it.applyState()
        }
    }

    private fun deactivateButton(button: FilterButton) {
        button.view?.let {
            it.deselect()
            it.applyState()
        }
    }

    /**
     * Only whether a program state is present matters; its contents are not read before the
     * refresh.
     */
    private fun onFilterChanged(userPlannerState: ProgramsViewState?) {
        userPlannerState?.let {
            refreshFilterState()
        }
    }

    /**
     * A non-empty filters set means some filter is active: available options are re-enabled first
     * and unavailable ones disabled after, so an option present in both ends up disabled. With no
     * active filter, all twelve buttons are reset and the clear button is hidden. The results
     * button is always updated last, so with zero programs the count of 0 written by
     * resetFilterButtons is replaced by the disabled empty text.
     */
    private fun renderState(filtersState: FilterUiState?) =
        filtersState?.let { state ->
            if (state.filters.isNotEmpty()) {
                initAdapters(state.allFilters, state.filters, state.unavailableFilters)
                clearSelectedFilters(state.availableFilters)
                markSelectedFilters(state.unavailableFilters)
                showClearButton()
            } else {
                resetFilterButtons(state.filteredPrograms.size)
                initAdapters(state.allFilters, state.filters, state.unavailableFilters)
                hideClearButton()
            }
            updateResultsButton(state.filteredPrograms)
        }

    /**
     * No view is touched here; only the view model is asked to clear.
     */
    private fun clearAllFilters() {
        viewModel.clearFilters()
    }

    private fun showClearButton() {
        binding.btnClear.show()
    }

    private fun hideClearButton() {
        binding.btnClear.hide()
    }

    /**
     * E.g. five programs give the apply text with 5 and an enabled button, while an empty list
     * disables it.
     */
    private fun updateResultsButton(data: List<TrainingProgramMetadata>) {
        if (data.isNotEmpty()) {
            showResultsCount(data.size)
        } else {
            disableResultsButton()
        }
    }

    /**
     * Only enables the buttons for the given options; their selection and ToggleState are left
     * unchanged.
     */
    private fun clearSelectedFilters(selectedFilters: ProgramFiltersModel) {
        clearSelectedLocations(selectedFilters)
        clearSelectedLevels(selectedFilters)
        clearSelectedCounts(selectedFilters)
        clearSelectedDurations(selectedFilters)
    }

    /**
     * Options with no matching entry in the button map are skipped, as are buttons whose view is
     * null.
     */
    private fun clearSelectedDurations(selectedFilters: ProgramFiltersModel) {
        selectedFilters.durations.forEach {
            filterButtons.durationButtons[it]?.apply {
                view?.let { view ->
                    view.enable()
                    view.applyState()
                }
            }
        }
    }

    /**
     * Entries of days are looked up in countButtons, whose keys are Intensity values, so only days
     * values equal to those keys match a button.
     */
    private fun clearSelectedCounts(selectedFilters: ProgramFiltersModel) {
        selectedFilters.days.forEach {
            filterButtons.countButtons[it]?.apply {
                view?.let { view ->
                    view.enable()
                    view.applyState()
                }
            }
        }
    }

    /**
     * Same enabling step as for durations, applied to the difficulty buttons.
     */
    private fun clearSelectedLevels(selectedFilters: ProgramFiltersModel) {
        selectedFilters.difficulties.forEach {
            filterButtons.difficultyButtons[it]?.apply {
                view?.let { view ->
                    view.enable()
                    view.applyState()
                }
            }
        }
    }

    /**
     * Same enabling step, applied to the location buttons.
     */
    private fun clearSelectedLocations(selectedFilters: ProgramFiltersModel) {
        selectedFilters.locations.forEach {
            filterButtons.locationButtons[it]?.apply {
                view?.let { view ->
                    view.enable()
                    view.applyState()
                }
            }
        }
    }

    /**
     * Disabling the results button also blocks the reset path in onClick until a non-empty result
     * list enables it again.
     */
    private fun disableResultsButton() = with(binding.resetButton) {
        isEnabled = false
        text = getString(R.string.filters_empty)
    }

    /**
     * The count is written first and may later be overwritten by updateResultsButton when the list
     * is empty.
     */
    private fun resetFilterButtons(programs: Int) {
        showResultsCount(programs)
        (filterButtons.locationButtons.values +
            filterButtons.difficultyButtons.values +
            filterButtons.countButtons.values +
            filterButtons.durationButtons.values).forEach(::resetButton)
    }

    /**
     * The ToggleState is set to OFF even when the view is null, so the kept state stays correct
     * across view recreation.
     */
    private fun resetButton(button: FilterButton) {
        button.view?.let {
            it.enable()
            it.deselect()
            it.applyState()
        }
        button.state = ToggleState.OFF
    }

    /**
     * The count is passed as the format argument of filters_apply.
     */
    private fun showResultsCount(programs: Int) = with(binding.resetButton) {
        text = getString(R.string.filters_apply, programs)
        isEnabled = true
    }

    /**
     * Disables the buttons of unavailable options without touching their ToggleState, so a button
     * that is ON stays ON and, per findButtonForView, can still be switched off.
     */
    private fun markSelectedFilters(response: ProgramFiltersModel) {
        markSelectedLocations(response)
        markSelectedLevels(response)
        markSelectedCounts(response)
        markSelectedDurations(response)
    }

    private fun markSelectedDurations(response: ProgramFiltersModel) {
        response.durations.forEach {
            filterButtons.durationButtons[it]?.apply {
                view?.let { view ->
                    view.disable()
                    view.applyState()
                }
            }
        }
    }

    private fun markSelectedCounts(response: ProgramFiltersModel) {
        response.days.forEach {
            filterButtons.countButtons[it]?.apply {
                view?.let { view ->
                    view.disable()
                    view.applyState()
                }
            }
        }
    }

    private fun markSelectedLevels(response: ProgramFiltersModel) {
        response.difficulties.forEach {
            filterButtons.difficultyButtons[it]?.apply {
                view?.let { view ->
                    view.disable()
                    view.applyState()
                }
            }
        }
    }

    private fun markSelectedLocations(response: ProgramFiltersModel) {
        response.locations.forEach {
            filterButtons.locationButtons[it]?.apply {
                view?.let { view ->
                    view.disable()
                    view.applyState()
                }
            }
        }
    }

    /**
     * Must run after initFilterButtons so listeners land on the current views, not those of a
     * destroyed view.
     */
    private fun setClickListeners() {
        filterButtons.allButtons.forEach {
            it.view?.setOnClickListener(this)
        }
        binding.resetButton.setOnClickListener(this)
    }

    /**
     * Each view-to-option pair here must match filterByViewId, because clicks are resolved by view
     * id through that map and then looked up in these maps with getValue.
     */
    private fun initFilterButtons() {
        if (::filterButtons.isInitialized.not()) {
            filterButtons = FilterButtons(
                locationButtons = mapOf(
                    TrainingFiltersLocation.HOME to FilterButton(
                        view = binding.equipmentFilter,
                        state = ToggleState.OFF
                    ),
                    TrainingFiltersLocation.GYM to FilterButton(
                        view = binding.tagFilter,
                        state = ToggleState.OFF
                    ),
                    TrainingFiltersLocation.HOME_GYM to FilterButton(
                        view = binding.muscleFilter,
                        state = ToggleState.OFF
                    )
                ),
                difficultyButtons = mapOf(Difficulty.EASY to FilterButton(
                        view = binding.typeFilter,
                        state = ToggleState.OFF
                    ),
                    Difficulty.MEDIUM to FilterButton(
                        view = binding.levelFilter,
                        state = ToggleState.OFF
                    ),
                    Difficulty.HARD to FilterButton(
                        view = binding.dayFilter,
                        state = ToggleState.OFF
                    )
                ),
                countButtons = mapOf(Intensity.LOW to FilterButton(
                    view = binding.noteFilter,
                    state = ToggleState.OFF
                ), Intensity.MEDIUM to FilterButton(
                    view = binding.placeFilter,
                    state = ToggleState.OFF
                ), Intensity.HIGH to FilterButton(
                    view = binding.nameFilter,
                    state = ToggleState.OFF
                )),
                durationButtons = mapOf(Duration.LOW to FilterButton(
                    view = binding.distanceFilter,
                    state = ToggleState.OFF
                ), Duration.MEDIUM to FilterButton(
                    view = binding.intensityFilter,
                    state = ToggleState.OFF
                ), Duration.HIGH to FilterButton(
                    view = binding.durationFilter,
                    state = ToggleState.OFF
                ))
            )
        } else {
            // The view was recreated: rebind the kept buttons to the new views
            filterButtons.locationButtons[TrainingFiltersLocation.HOME]?.view = binding.equipmentFilter
            // The FilterButton objects and their states are kept; only the view reference moves to
            // the newly inflated view.
            filterButtons.locationButtons[TrainingFiltersLocation.GYM]?.view = binding.tagFilter
            filterButtons.locationButtons[TrainingFiltersLocation.HOME_GYM]?.view = binding.muscleFilter
            filterButtons.difficultyButtons[Difficulty.EASY]?.view =
                binding.typeFilter
            filterButtons.difficultyButtons[Difficulty.MEDIUM]?.view =
                binding.levelFilter
            filterButtons.difficultyButtons[Difficulty.HARD]?.view =
                binding.dayFilter
            filterButtons.countButtons[Intensity.LOW]?.view = binding.noteFilter
            filterButtons.countButtons[Intensity.MEDIUM]?.view = binding.placeFilter
            filterButtons.countButtons[Intensity.HIGH]?.view = binding.nameFilter
            filterButtons.durationButtons[Duration.LOW]?.view = binding.distanceFilter
            filterButtons.durationButtons[Duration.MEDIUM]?.view = binding.intensityFilter
            filterButtons.durationButtons[Duration.HIGH]?.view = binding.durationFilter
        }
    }

    /**
     * A null or wrongly typed parent makes the cast fail, and any such exception is rethrown as
     * ClassCastException carrying the parent in its message.
     */
    private fun attachListener() {
        try {
            listener = parentFragment as ProgramsFilterFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement ProgramFilterFragmentListener")
        }
    }

    /**
     * The `!!` requires filtersState to already hold a value, otherwise this throws. An empty
     * allFilters means filters were never loaded, so initFilters is requested; otherwise the
     * active program id is copied into the filter state before the buttons are redrawn from their
     * kept states and the state is rendered.
     */
    private fun refreshFilterState() {
        // Filters not loaded yet: request them, otherwise render the current state
        if (viewModel.filtersState.value!!.allFilters.isEmpty()) {
            viewModel.initFilters()
        } else {
            viewModel.filtersState.value?.activeProgramId =
                viewModel.programState.value?.activeProgram?.programId
            updateAllButtons()
            renderState(viewModel.filtersState.value)
        }
    }

    /**
     * Redraws every view from its FilterButton's kept ToggleState, which restores selection after
     * view recreation.
     */
    private fun updateAllButtons() {
        filterButtons.allButtons.forEach(::applyButtonState)
    }

    /**
     * Sets the title and shows the toolbar icon, which setupButtonListeners wires to back
     * navigation.
     */
    private fun setupToolbar() {
        val toolbarBinding = binding.toolbar
        toolbarBinding.titleText.text = getString(R.string.filter_title)
        toolbarBinding.setVisible(false)
        toolbarBinding.toolbarIcon.show()
    }

    /**
     * Labels are bound before the buttons are collected, and initFilterButtons must come before
     * setClickListeners.
     */
    private fun initViews() {
        setupButtonListeners()
        bindFilterLabels()
        initFilterButtons()
        setClickListeners()
    }

    /**
     * Observers use viewLifecycleOwner, so they stop at onDestroyView and are registered again for
     * each new view without piling up.
     */
    private fun observeViewModel() {
        viewModel.programState.observe(viewLifecycleOwner) {
            onFilterChanged(it)
        }
        viewModel.filtersState.observe(viewLifecycleOwner) {
            renderState(it)
        }
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            showMessage(it)
        }
    }

    /**
     * The toolbar icon triggers the activity's back handling and the clear button clears every
     * filter in the view model.
     */
    private fun setupButtonListeners() {
        with(binding.toolbar) {
            toolbarIcon.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        with(binding) {
            btnClear.setOnClickListener {
                clearAllFilters()
            }
        }
    }

    /**
     * Only the location and difficulty buttons get icons; intensity and duration buttons show text
     * only.
     */
    private fun bindFilterLabels() {
        with(binding) {
            equipmentFilter.text = getString(R.string.fragment_programs_filters_training_location_home)
            equipmentFilter.setIcon(R.drawable.ic_home_filter)
            tagFilter.text = getString(R.string.fragment_programs_filters_training_location_gym)
            tagFilter.setIcon(R.drawable.ic_gym_filter)
            muscleFilter.text = getString(R.string.fragment_programs_filters_training_location_home_gym)
            muscleFilter.setIcon(R.drawable.ic_both_location)
            typeFilter.text = getString(R.string.fragment_programs_filters_training_level_easy_title)
            typeFilter.setIcon(R.drawable.ic_arrow_up)

            levelFilter.text = getString(R.string.fragment_programs_filters_training_level_medium_title)
            levelFilter.setIcon(R.drawable.ic_arrow_level)
            dayFilter.text = getString(R.string.fragment_programs_filters_training_level_hard_title)
            dayFilter.setIcon(R.drawable.ic_arrow_down)
            noteFilter.text = getString(R.string.fragment_programs_filters_training_count_minimum_title)
            placeFilter.text = getString(R.string.fragment_programs_filters_training_count_medium_title)
            nameFilter.text = getString(R.string.fragment_programs_filters_training_count_maximum_title)
            distanceFilter.text = getString(R.string.fragment_programs_filters_training_duration_minimum_title)
            intensityFilter.text = getString(R.string.fragment_programs_filters_training_duration_medium_title)
            durationFilter.text = getString(R.string.fragment_programs_filters_training_duration_maximum_title)
        }
    }

    /**
     * Arguments arrive as allFilters, selected filters and unavailable filters, in that order.
     */
    private fun initAdapters(
        filters: ProgramFiltersModel,
        optionality: ProgramFiltersModel,
        availability: ProgramFiltersModel
    ) {
        createAdapters(filters, optionality, availability)
    }

    /**
     * Instructors are sorted by position before display, while labels and types keep the model's
     * order; each adapter receives the unavailable set before the selected set.
     */
    private fun createAdapters(
        filters: ProgramFiltersModel,
        optionality: ProgramFiltersModel,
        availability: ProgramFiltersModel
    ) {
        instructorsAdapter = InstructorFilterAdapter(
            filters.instructors.sortedBy {
                it.position
            },
            availability.instructors,
            optionality.instructors,
            this
        )
        binding.instructorsList.adapter = instructorsAdapter
        labelsAdapter = LabelFilterAdapter(
            filters.labels,
            availability.labels,
            optionality.labels,
            this
        )
        binding.chipList.adapter = labelsAdapter
        typesAdapter = TagFilterAdapter(
            filters.types,
            availability.types,
            optionality.types,
            this
        )
        binding.selectedList.adapter = typesAdapter
    }

    /**
     * Unknown ids would reach the `!!` and throw, but onClick passes only ids found in
     * filterByViewId. The button is refused only when it is OFF and its view is explicitly
     * disabled: an ON button is always returned so it can be switched off, and a null view counts
     * as enabled. A returned button has already been reported to the view model before onClick
     * toggles it.
     */
    private fun findButtonForView(v: View): FilterButton? {
        val btn = when (v.id) {
            R.id.equipmentFilter, R.id.tagFilter, R.id.muscleFilter ->
                filterButtons.locationButtons.getValue(filterByViewId.getValue(v.id))
            R.id.typeFilter, R.id.levelFilter, R.id.dayFilter ->
                filterButtons.difficultyButtons.getValue(filterByViewId.getValue(v.id))
            R.id.noteFilter, R.id.placeFilter, R.id.nameFilter ->
                filterButtons.countButtons.getValue(filterByViewId.getValue(v.id))
            R.id.distanceFilter, R.id.intensityFilter, R.id.durationFilter ->
                filterButtons.durationButtons.getValue(filterByViewId.getValue(v.id))
            else -> null
        }!!
        // A disabled button that is off can't be switched on
        return btn.takeIf { (it.state == ToggleState.OFF).not() || it.view?.isEnabled != false }
            ?.also { viewModel.onFilterSelected(filterByViewId.getValue(v.id)) }
    }

    /**
     * Maps each filter view id to the option it selects; it must cover every id listed in
     * findButtonForView.
     */
    private val filterByViewId: Map<Int, FilterOption> = mapOf(
        R.id.equipmentFilter to TrainingFiltersLocation.HOME,
        R.id.tagFilter to TrainingFiltersLocation.GYM,
        R.id.muscleFilter to TrainingFiltersLocation.HOME_GYM,
        R.id.typeFilter to Difficulty.EASY,
        R.id.levelFilter to Difficulty.MEDIUM,
        R.id.dayFilter to Difficulty.HARD,
        R.id.noteFilter to Intensity.LOW,
        R.id.placeFilter to Intensity.MEDIUM,
        R.id.nameFilter to Intensity.HIGH,
        R.id.distanceFilter to Duration.LOW,
        R.id.intensityFilter to Duration.MEDIUM,
        R.id.durationFilter to Duration.HIGH
    )

    /**
     * LiveData delivers to viewLifecycleOwner observers only once the view reaches STARTED, so
     * registering first still lets initViews build filterButtons before renderState can run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initViews()
        refreshFilterState()
        setupToolbar()
    }

    /**
     * The FilterButton objects outlive the view, so their click listeners are removed while the
     * old views are still referenced.
     */
    override fun onDestroyView() {
        filterButtons.allButtons.forEach {
            it.view?.setOnClickListener(null)
        }
        super.onDestroyView()
    }

    /**
     * Runs only when the fragment itself is destroyed, not on a mere view teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.showSearch()
    }

    companion object {
        fun newInstance() = ProgramsFilterFragment()

        /**
         * Nested in the companion, so the parent fragment must implement this Companion-scoped
         * interface for attachListener to succeed.
         */
        interface ProgramsFilterFragmentListener {
            fun onFiltersApplied()
        }
    }
}
