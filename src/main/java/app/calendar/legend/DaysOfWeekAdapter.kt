package app.calendar.legend

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import calendar.resources.ResourceMapper
import java.time.DayOfWeek
import pf.c_2
import qf.f_2

class DaysOfWeekAdapter(
        val resources: Resources,
        private val daysOfWeek: Array<DayOfWeek>
) : f_2<LegendViewHolder> {

    override fun a(view: View) = LegendViewHolder(view)

    override fun b(container: LegendViewHolder, month: c_2) {
        // The tag marks a legend that is already filled, so labels are written once per view and
        // the first month bound is kept.
        if (container.legendLayout.tag == null) {
            container.legendLayout.tag = month.l()
            // Every child must be a TextView and daysOfWeek needs an entry per child, or the cast
            // or index fails.
            container.legendLayout.children.map { it as TextView }.forEachIndexed { index, view ->
                view.text = resources.getString(
                        ResourceMapper.getDayOfWeekLabel(daysOfWeek[index]))
            }
        }
    }
}
