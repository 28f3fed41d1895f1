/*
 * Lists the training programs that match the current filters, reading them from a view model
 * shared with the hosting activity. The fragment must sit inside a parent fragment that implements
 * the selection listener, and onCreate checks this. A click records the choice in the view model
 * and then notifies the parent. If the fragment was created with a screen title, each filter
 * result also asks the view model to open details for the first program's location tag. Otherwise
 * the default view is shown. Subclasses decide how the title is displayed.
 */
package programs.filter.results

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentProgramsFilterResultsBinding
import app.diet.TrainingProgramMetadata
import app.filter.FilterUiState
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.program.tags.location
import app.program.tags.specialTag
import base.mvvm.BaseFragment
import pl.lanvovio.dietandtraining.BaseApplication
import programs.TrainingsViewModel
import app.program.ui.ProgramAdapter
import app.program.ui.ProgramBasicAdapter
import viewbinding.fragmentViewBinding

abstract class BaseProgramsFilterResultsFragment : BaseFragment(LayoutIds.fragmentProgramsFilterResults), ProgramBasicAdapter.Listener {

    /**
     * The view model is scoped to the activity's store, so other screens in the same activity
     * share its filter state.
     */
    private val viewModel: TrainingsViewModel by createViewModelLazy(
        TrainingsViewModel::class, storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { viewModelFactory }
    )

    /**
     * The adapter is kept across filter updates so later results reuse it.
     */
    private var adapter: ProgramAdapter? = null
    private lateinit var listener: Companion.ProgramListFragmentListener
    protected val binding: FragmentProgramsFilterResultsBinding by fragmentViewBinding(FragmentProgramsFilterResultsBinding::bind)

    protected abstract fun setToolbarTitle(title: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Falls back to a generic results title when no title argument was given.
        val title = arguments?.getString(ARG_SCREEN_TITLE) ?: getString(ResourceIds.programsFilteringResults)
        setToolbarTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        attachListener()
    }

    private fun observeViewModel() {
        viewModel.filtersState.observe(viewLifecycleOwner) { onProgramsLoaded(it) }
        viewModel.eventLiveData.observe(viewLifecycleOwner) { messageId -> showMessage(messageId) }
    }

    private fun attachListener() {
        // Throws during creation if there is no parent fragment or the parent does not implement
        // the listener.
        listener = parentFragment as? Companion.ProgramListFragmentListener ?: throw ClassCastException(
            "${parentFragment} must implement ProgramListFragmentListener"
        )
    }

    private fun onProgramsLoaded(filterState: FilterUiState?) {
        filterState?.let { showPrograms(it.filteredPrograms, it.activeProgramId) }
    }

    private fun showPrograms(programs: List<TrainingProgramMetadata>, activeProgramId: Int?) {
        // A non-null title selects details mode. An empty program list or a missing tag produces
        // an empty id.
        if (arguments?.getString(ARG_SCREEN_TITLE) != null) {
            val firstProgram = programs.firstOrNull()
            val id = firstProgram?.specialTag()?.location()?.id.orEmpty()
            viewModel.openTrainingDetails(id)
        } else {
            viewModel.showDefaultView()
        }
        // The first result creates the adapter. Later results replace its list and redraw every
        // row.
        val adapter = if (adapter == null) {
            ProgramAdapter(programs, requireContext(), this).also { adapter = it }
        } else {
            adapter?.run {
                this.programs = programs
                notifyDataSetChanged()
            }
            adapter!!
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }
    }

    /**
     * Returns the active program's id, or -1 when the view model has none.
     */
    override val spanCount: Int
        get() = viewModel.programState.value?.activeProgram?.programId ?: -1

    override fun onProgramClicked(program: TrainingProgramMetadata) {
        // The selection is stored in the view model before the parent is notified.
        viewModel.selectTraining(program.programId)
        listener.onProgramSelected(program)
    }

    companion object {
        private const val ARG_SCREEN_TITLE = "arg_screen_title"

        /**
         * Always builds the toolbar subclass. A null title still writes the key, which reads back
         * as null later.
         */
        fun newInstance(screenTitle: String? = null) = ToolbarFilterResultsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SCREEN_TITLE, screenTitle)
            }
        }

        interface ProgramListFragmentListener {
            fun onProgramSelected(program: TrainingProgramMetadata)
        }
    }
}
