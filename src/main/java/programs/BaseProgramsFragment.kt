/*
 * Base screen that lists training programs and categories, driven by a view model shared across
 * the hosting activity. Creating the view attaches the parent fragment as the listener, starts
 * observing the program state and starts loading, and each later state change is routed to
 * loading, error or success rendering. Success rendering hands the active program and categories
 * to subclass hooks, then acts once on any "forward sub-screen" request carried in the arguments.
 * That request can open a program by id, show a filtered result list, or open filters, and the
 * factories in the companion build those arguments.
 */
package programs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.analytics.FilterFindTapEvent
import app.databinding.FragmentProgramsBinding
import app.diet.TrainingProgramCategory
import app.diet.TrainingProgramMetadata
import app.ext.hide
import app.ext.observeLiveData
import app.ext.observeLiveDataGeneric
import app.ext.show
import app.generated.LayoutIds
import app.generated.ResourceIds
import training.Difficulty
import app.program.tags.Location
import app.program.tags.location
import app.program.tags.locationNameFromSpecialTag
import app.program.tags.specialTag
import app.program.ui.CategoryListAdapter
import app.program.ui.ProgramBasicAdapter
import app.program.ui.ProgramFilterAdapter
import app.program.ui.ProgramListAdapter
import app.text.DownloadState
import autoclear.autoCleared
import base.mvvm.BaseFragment
import viewbinding.fragmentViewBinding

abstract class BaseProgramsFragment : BaseFragment(LayoutIds.fragmentPrograms), ProgramBasicAdapter.Listener, CategoryListAdapter.Companion.Listener {

    protected val binding by fragmentViewBinding(FragmentProgramsBinding::bind)
    /**
     * Scoped to the activity's view model store, so every fragment in the same activity that asks
     * this way receives one shared instance, built by viewModelFactory.
     */
    protected val viewModel by createViewModelLazy(TrainingsViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { viewModelFactory })

    /**
     * Assigned in onCreate via attachListener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var listener: ProgramsFragmentListener

    private var programsAdapter: ProgramListAdapter? = null

    /**
     * The filter adapter gets this fragment as its listener, so category events come back to
     * onProgramClicked, onProgramsUpdated and onSelectionCleared.
     */
    private var advancedAdapter: CategoryListAdapter by autoCleared { ProgramFilterAdapter(this) }

    abstract fun showCategories(activeProgramId: Int?, categories: List<TrainingProgramCategory>)

    protected open fun setupViews() {
    }

    protected open fun onProgramShown() {
    }

    protected open fun onNoProgramSelected() {
    }

    protected open fun loadInitialData() {
        // Runs on every onStart, so filters reset each time the screen becomes visible again, not
        // only on first creation.
        viewModel.resetFilters()
    }

    abstract fun showProgram(program: TrainingProgramMetadata)

    /************************************************** LISTENERS  */

    override val spanCount: Int
        get() = viewModel.programState.value?.activeProgram?.programId ?: -1

    override fun onProgramClicked(program: TrainingProgramMetadata) {
        // The view model is told first, then the parent is notified.
        viewModel.selectProgram(program.programId)
        listener.onProgramSelected(program)
    }

    override fun onProgramsUpdated(programs: List<TrainingProgramMetadata>) {
        // Uses the location of the first program's special tag as the training to join; an empty
        // list or a missing tag or location falls back to orEmpty.
        viewModel.joinTraining(programs.firstOrNull()?.specialTag()?.location()?.id.orEmpty())
        // The location name may be null here and is then passed as a null format argument.
        val title: String = getString(ResourceIds.titleProgramsForLocation, programs.firstOrNull()?.specialTag()?.locationNameFromSpecialTag())
        showPrograms(programs = programs, title = title)
    }

    override fun onSelectionCleared() {
        // Records the tap event before asking the parent to show filters, and filters open only
        // when trainings are loaded.
        viewModel.handleEvent(FilterFindTapEvent)
        showFiltersIfAny()
    }

    /************************************************** LIFECYCLE  */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the listener exists before any view callback or observer can use it.
        attachListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the retry button and subclass views are ready before observers start, and
        // observing starts before loading so the DOWNLOADING state is seen.
        super.onViewCreated(view, savedInstanceState)
        setupRetryButton()
        setupViews()
        observeViewModel()
        loadPrograms()
    }

    override fun onStart() {
        super.onStart()
        // Resets filters after view setup, since onStart follows onViewCreated.
        loadInitialData()
    }

    override fun onDestroyView() {
        programsAdapter = null
        super.onDestroyView()
    }

    protected open fun setupRetryButton() {
        // Retry reruns the same load and filter clearing as the first load.
        binding.noNetworkLayout.retryButton.setOnClickListener { loadPrograms() }
    }

    /**************************************************  PRIVATE STUFF  */

    // The parent fragment has to receive program and filter events.
    private fun attachListener() {
        // A null parent or a parent of the wrong type both fail the cast and surface as a
        // ClassCastException naming the parent.
        try {
            listener = parentFragment as ProgramsFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement ProgramListFragmentListener")
        }
    }

    protected fun updateCategories(activeProgramId: Int?, categories: List<TrainingProgramCategory>) {
        val view = binding.recyclerView
        // Data is always pushed to the adapter; the layout manager and adapter are set only the
        // first time, when the list does not yet hold a CategoryListAdapter.
        advancedAdapter.updateCategories(activeProgramId, categories)
        if (view.adapter !is CategoryListAdapter) {
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = advancedAdapter
        }
    }

    protected fun showFiltersIfAny() {
        // Depends on trainings having loaded; with none, the call does nothing.
        val canShowFilters = viewModel.trainings.isNotEmpty()
        if (canShowFilters) {
            showFilters()
        }
    }

    private fun showFilters() {
        listener.onFiltersRequested()
    }

    private fun showPrograms(programs: List<TrainingProgramMetadata>, title: String) {
        val viewData = viewModel.filtersState.value
        // Mutates the current filters state in place rather than posting a new value, so observers
        // are not notified by this write.
        viewData?.filteredPrograms = programs.toMutableList()
        // Requires programState to already hold a value.
        viewData?.activeProgramId = viewModel.programState.value!!.activeProgram?.programId
        listener.showFilteredPrograms(programs = programs, title = title)
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle so they stop when the view is destroyed.
        viewLifecycleOwner.observeLiveDataGeneric(viewModel.programState, ::handleView)
        viewLifecycleOwner.observeLiveData(viewModel.eventLiveData, ::showMessage)
    }

    private fun handleView(viewState: ProgramsViewState?) {
        // A null state is ignored, and states other than the three handled leave the UI unchanged.
        viewState?.apply {
            when (state) {
                DownloadState.DOWNLOADING -> {
                    showLoading()
                }

                DownloadState.SUCCESS -> {
                    showSuccess(viewState = viewState)
                }

                DownloadState.ERROR -> {
                    showError()
                }

                else -> {} // Nothing to do here.
            }
        }
    }

    private fun showLoading() {
        // Showing progress also hides the no-network layout, so a retry clears the error screen.
        showLoadingIndicator()
        hideNoNetworkLayout()
    }

    private fun showLoadingIndicator() {
        binding.viewProgress.show()
    }

    private fun hideLoading() {
        binding.viewProgress.hide()
    }

    private fun showError() {
        // Errors replace the spinner with the no-network layout, whose retry button calls
        // loadPrograms.
        hideLoading()
        showNoNetworkLayout()
    }

    private fun showSuccess(viewState: ProgramsViewState) {

        ///////////////////////////////// If some categories ready hide loading indicator.
        if (viewState.categories.isNotEmpty()) {
            // With a successful but empty category list the progress indicator stays visible.
            hideLoading()
        }

        // The program is handled before categories are shown, and the forward sub-screen runs
        // last, after trainings are available to search.
        handleSelectedProgram(activeProgram = viewState.activeProgram)

        ///////////////////////////////// Show categories for the active training.
        val activeId: Int? = viewState.activeProgram?.programId
        showCategories(activeProgramId = activeId, categories = viewState.categories)

        ///////////////////////////////// Handle forward sub-screen, if any.
        handleForwardSubscreen()
    }

    private fun showNoNetworkLayout() {
        val binding = binding
        // The transition must start before the visibility change so the change animates as a fade.
        TransitionManager.beginDelayedTransition(binding.contentLayout, Fade(Fade.IN))
        binding.noNetworkLayout.root.show()
    }

    private fun hideNoNetworkLayout() {
        val binding = binding
        TransitionManager.beginDelayedTransition(binding.contentLayout, Fade(Fade.OUT))
        binding.noNetworkLayout.root.hide()
    }

    private fun handleSelectedProgram(activeProgram: TrainingProgramMetadata?) {
        // Exactly one of the two subclass hooks runs per successful state.
        if (activeProgram != null) {
            showProgram(program = activeProgram)
            onProgramShown()
        } else {
            onNoProgramSelected()
        }
    }

    private fun loadPrograms() {
        viewModel.loadTrainings()
        viewModel.clearFilters()
    }

    private fun handleForwardSubscreen() {
        // Returns if the fragment is detached, since requireArguments and getString below need an
        // attached fragment.
        if (context == null) {
            return
        }
        // The key is present only for fragments built by newInstanceForSubscreen or
        // newInstanceForProgram.
        if (requireArguments().containsKey("extra_forward_subscreen")) {
            val forwardSubscreen = requireArguments().getString("extra_forward_subscreen")
            if (forwardSubscreen != null) {
                when (forwardSubscreen) {
                    "subscreen_program" -> {
                        // Program requested by id.
                        val programId: Int = requireArguments().getInt("extra_program_id")
                        // Searches trainings in order and takes the first program with that id; an
                        // unknown id opens nothing.
                        val program: TrainingProgramMetadata? = findProgramById(programId)
                        if (program != null) {
                            onProgramClicked(program)
                        }
                    }

                    "subscreen_results" -> {
                        // Results when there is a filter
                        applySubscreenFilter()
                    }

                    "subscreen_filters" -> {
                        // Filters requested.
                        showFilters()
                    }
                }
            }
            // Clearing the arguments makes the forward request run once, so later SUCCESS states
            // or reloads do not repeat it. This happens even when the value was unknown or the
            // program was not found.
            requireArguments().clear()
        }
    }

    private fun findProgramById(id: Int): TrainingProgramMetadata? {
        // The non-local return leaves the method at the first match.
        viewModel.trainings.forEach { training ->
            training.programs.forEach { program ->
                if (program.programId == id) {
                    return program
                }
            }
        }
        return null
    }

    /**
     * Flattens matching programs from all trainings; distinct drops a program listed under several
     * trainings, by its equals, keeping the first occurrence.
     */
    private fun filterPrograms(criterion: (TrainingProgramMetadata) -> Boolean): List<TrainingProgramMetadata> =
        viewModel.trainings
            .flatMap { training ->
                training.programs
                    .filter(criterion)
            }.distinct()

    /**
     * Builds the result list and title from the subscreen_id argument, then passes them to the
     * parent through showPrograms.
     */
    private fun applySubscreenFilter() {

        ////////////////////////////////////////////// Predicates.
        val durationLowPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.averageDurationMinutes in 0..29
        }

        // The duration bands do not overlap: 29 minutes is low, 30 and 45 are medium, 46 is high.
        // A negative average matches no band.
        val durationMidPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.averageDurationMinutes in 30..45
        }

        val durationHighPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.averageDurationMinutes in 46..Int.MAX_VALUE
        }

        // Each difficulty predicate compares against a single enum value.
        val difficultyHardPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.difficulty == Difficulty.HARD
        }

        val difficultyMidPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.difficulty == Difficulty.MEDIUM
        }

        val difficultyEasyPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.difficulty == Difficulty.EASY
        }

        // Programs with no special tag or no location match none of the location predicates.
        val locationGymPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.specialTag()?.location() == Location.GYM
        }

        val locationHomePredicate: (TrainingProgramMetadata) -> Boolean = {
            it.specialTag()?.location() == Location.HOME
        }

        val locationHomeGymPredicate: (TrainingProgramMetadata) -> Boolean = {
            it.specialTag()?.location() == Location.HOME_GYM
        }

        ////////////////////////////////////////////// Create filter list
        val programs: List<TrainingProgramMetadata> = when (requireArguments().getString("subscreen_id")) {
            "results_duration_low" -> {
                // A null or unrecognised subscreen_id falls through to the else branch and yields
                // an empty list.
                filterPrograms(durationLowPredicate)
            }

            "results_duration_medium" -> {
                filterPrograms(durationMidPredicate)
            }

            "results_duration_high" -> {
                filterPrograms(durationHighPredicate)
            }

            "results_difficulty_hard" -> {
                filterPrograms(difficultyHardPredicate)
            }

            "results_difficulty_medium" -> {
                filterPrograms(difficultyMidPredicate)
            }

            "results_difficulty_easy" -> {
                filterPrograms(difficultyEasyPredicate)
            }

            "results_location_gym" -> {
                filterPrograms(locationGymPredicate)
            }

            "results_location_home" -> {
                filterPrograms(locationHomePredicate)
            }

            "results_location_homegym" -> {
                filterPrograms(locationHomeGymPredicate)
            }

            else -> {
                // No filter at all
                listOf()
            }
        }

        ////////////////////////////////////////////// Title
        val title: String = when (requireArguments().getString("subscreen_id")) {
            "results_location_home",
            "results_location_gym",
            "results_location_homegym",
            -> {
                // Tag Title
                programs.firstOrNull()?.specialTag()?.locationNameFromSpecialTag().orEmpty()
            }

            else -> {
                // General title
                getString(ResourceIds.titleFilteringResults)
            }
        }

        // Location results take their title from the first program's tag name, which is empty when
        // nothing matched; every other id uses the generic results title.
        showPrograms(programs = programs, title = title)
    }

    /************************************************* UTILS   */

    companion object {

        /**
         * No forward key is stored, so handleForwardSubscreen does nothing for fragments built
         * this way.
         */
        fun newInstance(showBackButton: Boolean): ProgramsFragment = ProgramsFragment().apply {
            val extras = Bundle().apply {
                putBoolean("extra_back_button_visibility", showBackButton)
            }
            arguments = extras
        }

        /**
         * The id may be null; applySubscreenFilter then shows an empty list under the generic
         * title.
         */
        fun newInstanceForSubscreen(
            forwardSubscreen: String,
            id: String?,
        ): ProgramsFragment = ProgramsFragment().apply {
            val extras = Bundle().apply {
                putBoolean("extra_back_button_visibility", false)
                putString("extra_forward_subscreen", forwardSubscreen)
                putString("subscreen_id", id)
            }
            arguments = extras
        }

        /**
         * The program id is always stored, so the lookup in handleForwardSubscreen never falls
         * back to getInt's default.
         */
        fun newInstanceForProgram(
            programId: Int,
        ): ProgramsFragment = ProgramsFragment().apply {
            val extras = Bundle().apply {
                putBoolean("extra_back_button_visibility", false)
                putString("extra_forward_subscreen", "subscreen_program")
                putInt("extra_program_id", programId)
            }
            arguments = extras
        }

        /**
         * The parent fragment must implement this interface; attachListener enforces that when the
         * fragment is created.
         */
        interface ProgramsFragmentListener {
            fun onProgramSelected(program: TrainingProgramMetadata)

            fun showFilteredPrograms(programs: List<TrainingProgramMetadata>, title: String)

            fun onFiltersRequested()
        }
    }
}
