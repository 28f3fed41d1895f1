/*
 * Lists the training days of one week, numbering each card from a starting offset and reporting
 * taps by position through onClick. setTrainingDays replaces the day list and the number base
 * together.
 */
package app.trainings.program

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopCropItemBinding
import app.generated.ResourceIds
import training.ExampleTrainingDay

class TrainingDayAdapter(
    private val onClick: (index: Int) -> Unit
) : RecyclerView.Adapter<TrainingDayAdapter.TrainingDayViewHolder>() {

    class TrainingDayViewHolder(private val binding: TopCropItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(trainingDay: ExampleTrainingDay, dayNumber: Int) {
            binding.model = trainingDay
            binding.executePendingBindings()
            // Set after the pending bindings have run, and it uses the day number computed in
            // onBindViewHolder.
            binding.footerText.text = binding.root.context.getString(ResourceIds.trainingDayNumberLabel, dayNumber)
        }

    }

    private var firstDayNumber = 0
    private var days: List<ExampleTrainingDay> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingDayViewHolder {
        val binding = TopCropItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = TrainingDayViewHolder(binding)

        // Attached once per holder; it reads adapterPosition at click time, so it reports the
        // position the holder has when tapped rather than when it was created.
        binding.root.setOnClickListener {
            onClick(holder.adapterPosition)
        }

        return holder
    }

    override fun onBindViewHolder(holder: TrainingDayViewHolder, position: Int) {
        // Numbering continues from the offset: with firstDayNumber 7, position 0 shows day 8 and
        // position 2 shows day 10.
        holder.bind(days[position], firstDayNumber + position + 1)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    fun setTrainingDays(list: List<ExampleTrainingDay>, firstDayNumber: Int) {
        this.firstDayNumber = firstDayNumber
        // Copies the caller's list so later changes to it do not alter the rows. Every row is then
        // redrawn, since no diff is computed.
        days = mutableListOf<ExampleTrainingDay>().apply { addAll(list) }
        notifyDataSetChanged()
    }
}
