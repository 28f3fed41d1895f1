/*
 * Binds one chart column: it sets the config, column and goal as binding variables, then tints the
 * progress drawable and writes the day label directly. Today's column uses mainColor and the label
 * from ResourceIds.todayLabel; other columns use secondaryColor and the column's short name.
 */
package app.text

import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBinding
import app.generated.ResourceIds
import app.progress2.ChartConfigModel
import app.progress2.WeekdayColumn

class ColumnViewHolder(private val binding: ProgressBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        config: ChartConfigModel,
        column: WeekdayColumn,
        goal: Int,
    ) {
        binding.setEvent(config)
        binding.setState(column)
        binding.setLevel(goal)

        val progressColor = when (column.isToday) {
            true -> config.mainColor
            else -> config.secondaryColor
        }

        // SRC_IN replaces the drawable's colors with progressColor while keeping the drawable's
        // alpha shape.
        binding.progress.progressDrawable.setColorFilter(
            progressColor,
            PorterDuff.Mode.SRC_IN,
        )

        binding.label.setTextColor(config.dayTextColor)
        binding.label.text = when (column.isToday) {
            true -> binding.root.context.getString(ResourceIds.todayLabel)
            else -> column.getShortName(binding.root.context)
        }

        // Runs the binding expressions now instead of on the next frame, so a recycled row does
        // not briefly show the previous column's values.
        binding.executePendingBindings()
    }
}
