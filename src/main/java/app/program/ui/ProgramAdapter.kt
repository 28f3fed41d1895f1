/*
 * Binds one card per training program on top of ProgramBasicAdapter, which supplies the program
 * list, context and listener. createViewHolder plugs in ProgramViewHolder. Each bind fills the
 * card's text and image and builds a one-line summary from difficulty, length in weeks and primary
 * tag name. It also toggles the active label and fills a nested list with the program's label
 * tags.
 */
package app.program.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.CardBinding2
import app.diet.TrainingProgramMetadata
import app.diet.TrainingProgramTag
import app.ext.loadImage
import app.program.tags.locationNameFromSpecialTag
import app.program.tags.specialTag
import app.trainings.program.TagAdapter
import java.util.Locale

class ProgramAdapter(
    programs: List<TrainingProgramMetadata>,
    context: Context,
    listener: ProgramBasicAdapter.Listener
) :
    ProgramBasicAdapter(programs, context, listener) {
    override fun createViewHolder(binding: CardBinding2): ProgramBasicViewHolder {
        return ProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramBasicViewHolder, position: Int) {
        holder.bind(programs.get(position))
    }

    inner class ProgramViewHolder(private val binding: CardBinding2) :
        ProgramBasicViewHolder(binding.getRoot()) {
        override fun bind(program: TrainingProgramMetadata) {
            binding.card.setOnClickListener { listener.onProgramClicked(program) }
            binding.subtitleText.text = program.name
            binding.ivProgram.loadImage(program.image)
            // Stays empty when the program has no difficulty.
            var difficulty: String = ""
            if (program.difficulty != null) {
                val difficultyRes: Int? = program.difficulty?.titleRes()
                if (difficultyRes != null) difficulty =
                    context.getString(difficultyRes)
            }
            // lengthWeeks carries a range: equal ends print as a single count, unequal ends as a
            // span.
            val minWeeks: Int = program.lengthWeeks.min
            val maxWeeks: Int = program.lengthWeeks.max
            val weeks: String
            if (minWeeks == maxWeeks) {
                // For min 4 and max 4 this yields the plural weeks string for 4. It is lowercased
                // with Locale.ROOT so the casing does not depend on the device locale.
                weeks = context.getResources().getQuantityString(
                    R.plurals.weeks,
                    minWeeks, *arrayOf<Any?>(minWeeks)
                ).lowercase(Locale.ROOT)
            } else {
                // For min 4 and max 8 the argument becomes the text 4-8, which
                // program_length_weeks then formats.
                weeks = context.getString(R.string.program_length_weeks, *arrayOf<Any?>(minWeeks.toString() + "-" + maxWeeks))
            }
            val tagPrimary: TrainingProgramTag? = program.specialTag()
            val tagPrimaryName: String? =
                if (tagPrimary == null) null else tagPrimary.locationNameFromSpecialTag()
            // The summary takes difficulty, weeks and the primary tag name. The name is empty when
            // there is no primary tag.
            binding.footerText.text =
                context.getString(R.string.program_summary, *arrayOf<Any?>(difficulty, weeks, tagPrimaryName ?: ""))
            // Shown only when listener.spanCount equals this program's programId.
            binding.tvActiveProgramLabel.visibility =
                if ((listener.spanCount == program.programId)) View.VISIBLE else View.GONE
            // Only tags whose identifier contains label are kept; tags with a null identifier are
            // skipped.
            val labels: MutableList<TrainingProgramTag> = ArrayList<TrainingProgramTag>()
            for (tag in program.tags) {
                val identifier = tag.identifier
                if ((identifier != null) && identifier.contains("label")) labels.add(tag)
            }
            // A fresh adapter is set on every bind, so a recycled card never keeps the previous
            // program's labels.
            val tagAdapter: TagAdapter =
                TagAdapter(labels)
            // Orientation 0 is horizontal, so the labels sit in one scrolling row.
            binding.list.setLayoutManager(LinearLayoutManager(context, 0, false))
            binding.list.setAdapter(tagAdapter)
        }
    }

    companion object
}
