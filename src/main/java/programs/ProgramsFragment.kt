/*
 * Drives the programs screen on top of BaseProgramsFragment. After injection in onCreate, it sets
 * the toolbar title, an optional back icon and the filter menu. It then switches between the
 * active-program row and the filter component as the base class reports state. Category lists pass
 * through showCategories, which may insert a filter tile and fill a location placeholder before
 * updateCategories receives them.
 */
package programs

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isEmpty
import app.analytics.FilterFindTapEvent
import app.diet.AppearanceProvider
import app.diet.CardSize
import app.diet.TileStyle
import app.diet.TrainingProgramCategory
import app.diet.TrainingProgramMetadata
import app.ext.hide
import app.ext.show
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R

class ProgramsFragment : BaseProgramsFragment() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are present during the base
        // class's creation; a null component skips injection.
        BaseApplication.component(requireContext())?.injectDtSection(this)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        setupToolbar()
        setupMenu()
    }

    override fun setupRetryButton() {
        super.setupRetryButton()
        with(binding) {
            vFilterComponent.closeButton.setOnClickListener(::onCloseClick)
        }
    }

    private fun setupToolbar() {
        with(binding.toolbarBinding) {
            val toolbarMenu = toolbar.menu
            // A non-empty menu means the toolbar was already set up, so the title and back icon
            // are left as they are.
            if (!toolbarMenu.isEmpty()) return
            titleText.setText(R.string.programs)

            // Absent arguments or a missing key both count as false, so the back icon is neither
            // shown nor wired.
            val hasFinishButton = arguments?.getBoolean("extra_back_button_visibility", false) ?: false
            if (hasFinishButton) {
                toolbarIcon.show()
                toolbarIcon.setOnClickListener(::onBackButtonClick)
            }
        }
    }

    private fun setupMenu() {
        with(binding.toolbarBinding.toolbar) {
            val toolbarMenu = menu
            // Returning early on a non-empty menu stops inflateMenu from adding the filter item
            // twice when views are set up again.
            if (!toolbarMenu.isEmpty()) return
            inflateMenu(R.menu.menu_programs)
            setOnMenuItemClickListener(::onMenuItemClick)
        }
    }

    private fun onBackButtonClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_program_filter -> {
                showFiltersIfAny()
            }
        }
        // Every item counts as handled, not only the filter item.
        return true
    }

    private fun onCloseClick(view: View) {
        // Closing the filter component logs FilterFindTapEvent before showing filters, the same
        // step the menu item takes.
        viewModel.handleEvent(FilterFindTapEvent)
        showFiltersIfAny()
    }

    override fun showProgram(activeProgram: TrainingProgramMetadata) {
        with(binding) {
            activeProgramName.text = activeProgram.name
            clActiveProgram.setOnClickListener { view -> onActiveProgramClick(activeProgram, view) }
        }
    }

    private fun onActiveProgramClick(activeProgram: TrainingProgramMetadata, view: View) {
        viewModel.selectProgram(activeProgram.programId)
        listener.onProgramSelected(activeProgram)
    }

    override fun onProgramShown() {
        with(binding) {
            clActiveProgram.show()
            vFilterComponent.root.hide()
        }
    }

    override fun onNoProgramSelected() {
        with(binding) {
            clActiveProgram.hide()
            vFilterComponent.root.show()
        }
    }

    override fun showCategories(activeProgramId: Int?, categories: List<TrainingProgramCategory>) {
        // A null state value skips the filter tile and passes the categories through unchanged.
        val state = viewModel.programState.value as ProgramsViewState?
        val categoriesWithFilterLocation = if (state?.activeProgram != null) {
            // The filter tile goes right after the first recommended category
            val firstRecommended = categories.indexOfFirst { category -> category.hasRecommended }
            // The tile has id -1, an empty name and no programs; only its FILTER appearance sets
            // it apart. With a recommended category at index 2 it lands at index 3, and with none,
            // indexOfFirst gives -1 and it goes first.
            val filterCategory = TrainingProgramCategory(
                    -1, "", emptyList(),
                    AppearanceProvider.Appearance(TileStyle.FILTER, CardSize.NORMAL), false
            )
            categories.toMutableList().apply {
                try {
                    add(firstRecommended + 1, filterCategory)
                } catch (e: IndexOutOfBoundsException) {
                    Logger.error(e)
                    add(filterCategory)
                }
            }
        } else {
            categories
        }

        // Only the first category whose name starts with this prefix is changed, and the change is
        // made on that object itself. It gets a localized name (empty once the view is gone), all
        // programs from the incoming categories, and a GROUPED appearance.
        val locationPlaceholder = "filter:tag:location"
        categoriesWithFilterLocation.firstOrNull { category -> category.name.startsWith(locationPlaceholder) }
                ?.also { category -> category.name = view?.context?.getString(R.string.location_filter_category_name) ?: "" }
                ?.also { category -> category.programs = categories.flatMap(TrainingProgramCategory::programs) }
                ?.also { category -> category.appearance = AppearanceProvider.Appearance(TileStyle.GROUPED, CardSize.NORMAL) }
        updateCategories(activeProgramId, categoriesWithFilterLocation)
    }
}
