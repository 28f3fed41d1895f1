/*
 * Supplies a RecyclerView with one column view per entry in chart.columns. Each holder inflates a
 * ProgressBinding and is bound with the chart's shared config, its own column and the goal passed
 * to the constructor.
 */
package app.text

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBinding
import app.progress2.ChartData
import app.progress2.WeekdayColumn

class ChartAdapter(
    private val chart: ChartData,
    private val goal: Int,
) : RecyclerView.Adapter<ColumnViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColumnViewHolder {
        return ColumnViewHolder(
            ProgressBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(
        holder: ColumnViewHolder,
        position: Int
    ) {
        // Each column is cast to WeekdayColumn, so any other column type throws ClassCastException
        // when it is bound.
        holder.bind(
            config = chart.config,
            column = chart.columns[position] as WeekdayColumn,
            goal = goal
        )
    }

    override fun getItemCount(): Int {
        return chart.columns.size
    }
}
