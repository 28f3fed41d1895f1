/*
 * Binds one program to a narrower card that is sized from the screen width and clickable through
 * the listener. It fills the card with the program's name and image, a footer line and a row of
 * label tags. The footer joins a difficulty title, a week span and a location name through one
 * format string.
 */
package app.program.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.CardListBinding2
import app.diet.TrainingProgramMetadata
import app.ext.loadImage
import app.trainings.program.TagAdapter

class ProgramListHolder(
    private val binding: CardListBinding2,
    private val listener: CategoryListAdapter.Companion.Listener
) : BaseProgramViewHolder(binding.root) {
    override val widthRatio = 0.53
    override val heightRatio = 0.8
    override fun bind(program: TrainingProgramMetadata) {
        updateDimensions()
        setClickListener(program)
        bindDetails(program)
    }

    private fun updateDimensions() {
        val itemWidth = screenWidth
        applyRecyclerItemSize(binding.root, itemWidth)
        applyItemSize(binding.card, itemWidth)
    }

    private fun setClickListener(program: TrainingProgramMetadata) {
        binding.card.setOnClickListener { listener.onProgramClicked(program) }
    }

    private fun bindDetails(program: TrainingProgramMetadata) {
        with(binding) {
            subtitleText.text = program.name
            image.loadImage(program.image)
            // A null difficulty ends as an empty string.
            val difficulty = program.difficulty?.run {
                root.context.getString(titleRes())
            } ?: ""
            val minWeeks = program.lengthWeeks.min
            val maxWeeks = program.lengthWeeks.max
            // Equal bounds use the plural form: 4 and 4 give the weeks plural for 4, lowercased.
            // Unequal bounds pass text such as 3-6 into program_range__weeks.
            val weekRange = if (minWeeks == maxWeeks) root.context.resources.getQuantityString(R.plurals.weeks, minWeeks, minWeeks).lowercase() else root.context.getString(R.string.program_range__weeks, "$minWeeks-$maxWeeks")
            // This takes the name of the first tag whose identifier contains location, or an empty
            // string when none matches or the name is null.
            val location = program.tags.find { it.identifier?.contains("location") == true }?.name.orEmpty()
            footerText.text = root.context.getString(R.string.program_difficulty__location, difficulty, weekRange, location)
            titleText.visibility = if (listener.spanCount == program.programId) View.VISIBLE else View.GONE
            // Only tags whose identifier contains label reach the tag row, and a tag with a null
            // identifier is left out.
            val tags = program.tags.filter { it.identifier?.contains("label") == true }
            recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = TagAdapter(tags = tags)
        }
    }

    companion object {
        const val MAX_VISIBLE = 8
    }
}
