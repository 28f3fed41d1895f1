/*
 * Shows the detail screen for one training program, filled from the details and metadata the
 * presenter supplies. bindProgram writes the summary texts, equipment, a pager of weeks and the
 * alternative programs. It then posts a description-length check to the main handler so the check
 * runs after the new text is set. Tab selection, day picks in the pager and clicks on alternatives
 * all go to the presenter, and the start button passes the program on through setProgram.
 */
package app.trainings.program

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import app.ext.dpToPxNumber
import app.ext.hide
import app.ext.loadImage
import app.ext.setTabPadding
import app.ext.show
import app.difficulty.difficultyIconRes
import app.difficulty.durationLabel
import app.diet.TrainingProgramMetadata
import app.generated.PluralIds
import app.generated.ResourceIds
import app.model.Adjustment
import app.program.ui.ProgramListAdapter
import app.program.tags.locationNameFromSpecialTag
import app.program.tags.specialTag
import app.training2.TrainingProgramDetails
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import training.ExampleTrainingWeek
import training2.TrainingExerciseEquipment
import autoclear.autoCleared
import java.util.Locale

class ProgramDetailFragment : BaseProgramFragment(), ProgramListAdapter.Companion.Listener {

    /*
     * For the ViewPager
     */
    private val tabLayoutMediator by autoCleared {
        // Each tab is titled with the weekNumber string and position + 1, so the first tab shows
        // week 1.
        TabLayoutMediator(
            programBinding.tlWeekNames,
            programBinding.pager
        ) { tabView, position ->
            tabView.text = getString(
                ResourceIds.weekNumber, position + 1
            )
        }
    }

    override fun bindProgram(programDetails: TrainingProgramDetails, program: TrainingProgramMetadata) {
        programBinding.model = program

        val lengthWeeks = program.lengthWeeks
        val minWeek = lengthWeeks.min
        val maxWeek = lengthWeeks.max
        val minDaySCount = program.minDaysPerWeek

        programBinding.hintText.text = program.durationLabel

        // Equal bounds, for example 4 and 4, use the weeks plural with count 4 and are lowercased.
        // Bounds of 4 and 8 instead pass the text "4-8" into weeksRange.
        programBinding.fatText.text = if (minWeek == maxWeek) {
            hostActivity.resources.getQuantityString(PluralIds.weeks, minWeek, minWeek)
                .lowercase(Locale.ROOT)
        } else {
            hostActivity.getString(ResourceIds.weeksRange, "$minWeek-$maxWeek")
        }

        // The plural is chosen from the minimum days per week only.
        programBinding.proteinText.text =
            resources.getQuantityString(PluralIds.trainingDays, minDaySCount, minDaySCount)

        programBinding.nsvContent.show()

        // A missing difficulty or title gives empty text rather than null.
        programBinding.valueText.text = program.difficulty?.titleRes()?.let { getString(it) }
            ?: ""

        // With no icon the logo keeps its current image.
        program.difficultyIconRes?.run {
            programBinding.logo.setImageResource(this)
        }

        // With no special tag the location text and icon are left as they were.
        program.specialTag()?.let {
            programBinding.carbsText.text = it.locationNameFromSpecialTag()
            programBinding.ivLocation.loadImage(it.icon)
        }

        hideProgress()

        bindEquipment(program.equipment)

        bindWorkouts(programDetails.schedule)

        bindAlternatives(program.alternativePrograms)

        programBinding.button.setOnClickListener {
            setProgram(program)
        }

        // Posting moves the check to a later turn of the main loop, after the new description has
        // had a chance to lay out, so lineCount matches the bound text.
        handler.post {
            // Init description
            if (hasLongDescription()) {
                showDescription()

                // The toggle listener is only set when the description is long.
                programBinding.btnDescription.setOnClickListener {
                    toggleDescription()
                }
            } else {
                hideDescriptionExtras()
            }
        }
    }

    /**
     * Does nothing; equipment text is set only by bindEquipment.
     */
    override fun clearEquipment() {
    }

    override fun onProgramSelected(program: TrainingProgramMetadata) {
        presenter.switchProgram(program)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun setupToolbar() {
        programBinding.toolbarLayout.titleText.setText(ResourceIds.programToolbarTitle)
        programBinding.toolbarLayout.toolbarIcon.show()

        programBinding.toolbarLayout.toolbarIcon.setOnClickListener {
            requireParentFragment().childFragmentManager.popBackStack()
        }
    }

    private fun bindWorkouts(schedule: List<ExampleTrainingWeek>) {
        // Each bind creates a new adapter, and day taps are sent to the presenter together with
        // their week.
        programBinding.pager.adapter = WeekAdapter(schedule) { week, day ->
            presenter.onTrainingDaySelected(week, day)
        }

        programBinding.tvTrainingListTitle.visibility = if (schedule.isNotEmpty()) View.VISIBLE else View.GONE

        // Tabs appear only for two or more weeks. The mediator does not allow a second attach
        // while it is attached, so detaching first lets repeated bindProgram calls link the tabs
        // to the new adapter.
        if (schedule.size > 1) {
            programBinding.tlWeekNames.show()
            programBinding.viewWeekNamesLine.show()

            tabLayoutMediator.detach()
            tabLayoutMediator.attach()
        } else {
            programBinding.tlWeekNames.hide()
            programBinding.viewWeekNamesLine.hide()
        }
    }

    private fun bindEquipment(trainingEquipment: List<TrainingExerciseEquipment>) {
        // An item counts as visible when its id is not -1, but the joined text below filters by
        // blank name instead. For example, a single item with id -1 named "Mat" shows noEquipment.
        val hasVisibleItems = trainingEquipment.filter {
            it.getId() != -1
        }.isNotEmpty()

        programBinding.unitText.text = if (hasVisibleItems)
            joinEquipmentNames(trainingEquipment) else getString(ResourceIds.noEquipment)
    }

    private fun bindAlternatives(alternatives: List<Adjustment>) {
        // An empty list returns early and leaves the alternatives section in its current state.
        if (alternatives.isEmpty()) {
            return
        }

        programBinding.llAlternatives.show()

        val adapter = ProgramListAdapter(alternatives, this)

        programBinding.list.layoutManager = LinearLayoutManager(programBinding.list.context)
        programBinding.list.adapter = adapter
    }

    private fun setupTabs() {
        // Keeps two pages on each side of the current one, with a 16dp margin between pages.
        programBinding.pager.offscreenPageLimit = 2
        programBinding.pager.setPageTransformer(MarginPageTransformer(16.dpToPxNumber()))

        programBinding.tlWeekNames.setTabPadding(16)
        programBinding.tlWeekNames.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            // A null tab is ignored; otherwise the tab's zero-based position is sent as the week
            // index.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    presenter.onTrainingWeekSelected(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Joins the non-blank names with ", " by appending each one and then removing the last two
     * characters. For example, "Bench", "" and "Bar" give "Bench, Bar, " and then "Bench, Bar";
     * with no names the result is "".
     */
    private fun joinEquipmentNames(trainingEquipments: List<TrainingExerciseEquipment>): String {
        val equipmentNames = trainingEquipments.filter {
            !it.name.isBlank()
        }

        var result = ""

        equipmentNames.forEach {
            result += it.name + ", "
        }

        if (result.length > 2) {
            result = result.substring(
                0,
                result.length - 2
            )
        }

        return result
    }

    /**
     * Switches between the five-line limit set by hasLongDescription and no limit, and switches
     * the extra labels to match, with a fade on the header.
     */
    protected open fun toggleDescription() {
        TransitionManager.beginDelayedTransition(programBinding.headerLayout,
            TransitionSet().addTransition(Fade()))

        programBinding.totalText.maxLines = if (programBinding.totalText.maxLines == 5) {
            Int.MAX_VALUE
        } else {
            5
        }

        if (programBinding.tvDescriptionExpand.visibility == View.VISIBLE) {
            hideDescriptionExtras()
        } else {
            showDescription()
        }
    }

    /**
     * Shows the toggle button and both extra labels; hideDescriptionExtras hides only the labels
     * and leaves the button.
     */
    protected open fun showDescription() {
        programBinding.btnDescription.show()
        programBinding.tvDescriptionFragmentRemoved.show()
        programBinding.tvDescriptionExpand.show()
    }

    protected open fun hideDescriptionExtras() {
        programBinding.tvDescriptionFragmentRemoved.hide()
        programBinding.tvDescriptionExpand.hide()
    }

    companion object {

        /**
         * The program is stored under "extra-program", which BaseProgramFragment reads in onCreate
         * and onActivityResult.
         */
        fun newInstance(program: TrainingProgramMetadata)= ProgramDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("extra-program", program)
            }
        }
    }
}
