/*
 * Binds a month header or footer whose layout holds one TextView per day. Each child, in order,
 * gets the label string for the DayOfWeek at the same index, looked up through ResourceMapper.
 */
package app.calendar.legend

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import calendar.resources.ResourceMapper
import java.time.DayOfWeek
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder

class DaysOfWeekAdapter(
        val resources: Resources,
        private val daysOfWeek: Array<DayOfWeek>
) : MonthHeaderFooterBinder<LegendViewHolder> {

    override fun create(view: View) = LegendViewHolder(view)

    override fun bind(container: LegendViewHolder, month: CalendarMonth) {
        // The tag marks a layout as already filled, so labels are set once per view and a later
        // bind for another month leaves them unchanged.
        if (container.legendLayout.tag == null) {
            container.legendLayout.tag = month.yearMonth
            container.legendLayout.children.map { it as TextView }.forEachIndexed { index, view ->
                view.text = resources.getString(
                        ResourceMapper.getDayOfWeekLabel(daysOfWeek[index]))
            }
        }
    }
}
