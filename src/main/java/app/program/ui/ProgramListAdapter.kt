/*
 * Adapter listing program adjustments as cards. Each bind fills the title, name, photo and an info
 * line built from difficulty, week length and a location tag. A card click passes the program
 * metadata to the listener.
 */
package app.program.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding2
import app.diet.TrainingProgramMetadata
import app.ext.loadImage
import app.generated.LayoutIds
import app.generated.PluralIds
import app.generated.StringIds
import app.model.Adjustment
import java.util.Locale

/**
 * The list is private and never reassigned here, so rows always reflect the list given at
 * construction.
 */
class ProgramListAdapter(
    private var programs: List<Adjustment>,
    private val listener: Listener,
) : RecyclerView.Adapter<ProgramListAdapter.ProgramViewHolder>() {

    companion object {
        interface Listener {
            fun onProgramSelected(program: TrainingProgramMetadata)
        }
    }

    class ProgramViewHolder(
        private val listener: Listener,
        private val binding: CardItemBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Adjustment) {
            // Adjustments without metadata return early, leaving a recycled view showing its
            // previous content.
            val program = item.metadata ?: return
            binding.titleText.text = binding.root.context.getString(item.labelRes())
            // Set on every bind, so a recycled card reports the program it currently shows.
            binding.card.setOnClickListener {
                listener.onProgramSelected(program)
            }
            binding.nameText.text = program.name
            binding.photo.loadImage(program.image)
            // Empty when difficulty is missing, so the info format still gets an argument.
            val difficultyColor = program.difficulty?.let {
                binding.root.context.getString(it.titleRes())
            }.orEmpty()
            val minWeeks = program.lengthWeeks.min
            val maxWeeks = program.lengthWeeks.max
            // Equal bounds use the weeks plural in lowercase, e.g. 4 and 4 gives the quantity
            // string for 4; otherwise a range such as 4-8 is formatted into weeksRange.
            val weekDurationString = when {
                minWeeks == maxWeeks -> binding.root.context.resources.getQuantityString(PluralIds.weeks,
                    minWeeks, minWeeks).lowercase(Locale.ROOT)
                else -> binding.root.context.getString(StringIds.weeksRange, "$minWeeks-$maxWeeks")
            }
            // Takes the name of the first tag whose identifier starts with location, or an empty
            // string if none matches.
            val location = program.tags.firstOrNull { it.identifier?.startsWith("location") == true }?.name
                .orEmpty()
            // All three format arguments are always supplied, with empty strings standing in for
            // missing difficulty or location.
            binding.infoText.text = binding.root.context.getString(StringIds.programInfo, difficultyColor,
                weekDurationString, location)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val binding: CardItemBinding2 = DataBindingUtil.inflate(parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, LayoutIds.programAlternatives, parent, false)
        return ProgramViewHolder(listener, binding)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) = holder.bind(programs[position])

    override fun getItemCount() = programs.size
}
