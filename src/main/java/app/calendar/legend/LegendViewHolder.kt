package app.calendar.legend

import android.view.View
import android.widget.LinearLayout
import app.databinding.ContentLayoutBinding
import qf.i_2

class LegendViewHolder(view: View) : i_2(view) {

    /**
     * Looks up the nested legend row once for each holder.
     */
    val legendLayout: LinearLayout = ContentLayoutBinding.bind(view).legendLayout.legendLayout
}
