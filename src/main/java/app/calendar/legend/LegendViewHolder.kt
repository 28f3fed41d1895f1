/*
 * Wraps a calendar view and exposes the LinearLayout that ContentLayoutBinding finds inside it.
 */
package app.calendar.legend

import android.view.View
import android.widget.LinearLayout
import app.databinding.ContentLayoutBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class LegendViewHolder(view: View) : ViewContainer(view) {

    val legendLayout: LinearLayout = ContentLayoutBinding.bind(view).content.root
}
