/*
 * Binds one program to a card that is sized from the screen width, opens the program through the
 * listener on click, and shows its name, image, difficulty label and tag row. On every call, bind
 * runs sizing, click wiring and detail binding in that order.
 */
package app.program.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.CardListBinding
import app.diet.TrainingProgramMetadata
import app.ext.invisible
import app.ext.loadImage
import training.Difficulty

class ProgramCardHolder(
    private val binding: CardListBinding,
    private val listener: CategoryListAdapter.Companion.Listener
) : BaseProgramViewHolder(binding.root) {
    override val widthRatio = 0.88
    override val heightRatio = 0.88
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
            footerText.text = program.name
            photo.loadImage(program.image)
            // The run block ends in an assignment, so it yields Unit, and the invisible fallback
            // runs only when difficulty is null.
            program.difficulty?.run {
                subtitleText.visibility = View.VISIBLE
                // The when covers all three Difficulty values with no else branch.
                subtitleText.text = when (this) {
                    Difficulty.HARD -> root.context.getString(R.string.programs_difficulty_hard)
                    Difficulty.MEDIUM -> root.context.getString(R.string.programs_difficulty_medium)
                    Difficulty.EASY -> root.context.getString(R.string.programs_difficulty_easy)
                }
            } ?: subtitleText.invisible()
            titleText.visibility = if (listener.spanCount == program.programId) View.VISIBLE else View.GONE
            // A new layout manager and TagAdapter are made on each bind, so the tag row shows the
            // current program's tags.
            list.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = TagAdapter(tags = program.tags)
        }
    }

    companion object {
        const val MAX_VISIBLE = 8
    }
}
