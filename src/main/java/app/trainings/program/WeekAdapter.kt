/*
 * Lists training weeks, each row holding its own nested TrainingDayAdapter. A tap on a day is
 * reported as the pair of week position and day position, matching the arguments of
 * ProgramPresenter.onTrainingDaySelected.
 */
package app.trainings.program

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WeekItemBinding
import training.ExampleTrainingWeek

class WeekAdapter(
    private val items: List<ExampleTrainingWeek>,
    private val onClick: (weekIndex: Int, trainingDayIndex: Int) -> Unit
) : RecyclerView.Adapter<WeekAdapter.WeekViewHolder>() {

    class WeekViewHolder(
        private val binding: WeekItemBinding,
        onClick: (weekIndex: Int, trainingDayIndex: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Created once per holder and reused across binds. The week index is read from
            // adapterPosition only when a day is tapped, so a recycled holder reports the week it
            // currently shows.
            binding.daysList.adapter = TrainingDayAdapter { onClick(adapterPosition, it) }
        }

        private fun getDayAdapter(): TrainingDayAdapter =
            binding.daysList.adapter as TrainingDayAdapter

        fun bind(item: ExampleTrainingWeek) {
            // dayOffset becomes the day adapter's number base, so this week's first day is
            // labelled dayOffset + 1.
            getDayAdapter().setTrainingDays(item.days, item.dayOffset)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        val binding = WeekItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WeekViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
