// Stand-in for com.kizitonwose.calendarview.CalendarView (kizitonwose CalendarView 1.x, not served by any registry).
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.MonthScrollListener
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A RecyclerView with one item per month. Each item is a header view (cv_monthHeaderResource)
 * above a grid of week rows, each row seven day views (cv_dayViewResource). Day views are created
 * through [dayBinder] and bound to each [CalendarDay] they show; headers through
 * [monthHeaderBinder]. cv_orientation (horizontal | vertical) and cv_scrollMode (continuous |
 * paged) work as in the library.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * A layout without cv_dayViewResource gets plain empty day views that no binder ever sees; the
     * library's CalendarView fails with IllegalStateException when that attribute is not set.
     */
    private val dayViewResource: Int = attrs.readAttr(context, "cv_dayViewResource", isResource = true, default = 0)
    private val monthHeaderResource: Int = attrs.readAttr(context, "cv_monthHeaderResource", isResource = true, default = 0)
    private val calendarOrientation: Int = attrs.readAttr(context, "cv_orientation", isResource = false, default = VERTICAL)
    private val paged: Boolean = attrs.readAttr(context, "cv_scrollMode", isResource = false, default = 0) == 1

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    var monthScrollListener: MonthScrollListener? = null

    private var months: List<CalendarMonth> = emptyList()
    private var lastNotifiedMonth: CalendarMonth? = null
    private val monthAdapter = MonthAdapter()

    init {
        if (paged) PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrollListenerIfNeeded()
            }
        })
    }

    /** Shows the months from startMonth to endMonth, weeks starting on firstDayOfWeek. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        require(!endMonth.isBefore(startMonth)) { "endMonth is before startMonth" }
        val list = mutableListOf<CalendarMonth>()
        var m = startMonth
        while (!m.isAfter(endMonth)) {
            list.add(CalendarMonth.of(m, firstDayOfWeek))
            m = m.plusMonths(1)
        }
        months = list
        lastNotifiedMonth = null
        layoutManager = LinearLayoutManager(context, calendarOrientation, false)
        adapter = monthAdapter
        monthAdapter.notifyDataSetChanged()
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun scrollToMonth(month: YearMonth) {
        val index = indexOfMonth(month)
        if (index < 0) return
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        post { notifyMonthScrollListenerIfNeeded() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = indexOfMonth(month)
        if (index < 0) return
        smoothScrollToPosition(index)
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        val lm = layoutManager as? LinearLayoutManager ?: return null
        val index = lm.findFirstVisibleItemPosition().takeIf { it != NO_POSITION }
            ?: lm.findFirstCompletelyVisibleItemPosition()
        return months.getOrNull(index)
    }

    /** Binds the day cell of date (owned by owner) again, in every month item that shows it. */
    fun notifyDateChanged(date: LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { row -> row.any { it.date == date && it.owner == owner } }) {
                monthAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun indexOfMonth(month: YearMonth): Int = months.indexOfFirst { it.yearMonth == month }

    private fun invalidateViewHolders() {
        // Containers come from the binder, so views made for an old binder are dropped.
        if (adapter != null) {
            recycledViewPool.clear()
            adapter = monthAdapter
        }
    }

    private fun notifyMonthScrollListenerIfNeeded() {
        val month = findFirstVisibleMonth() ?: return
        if (month != lastNotifiedMonth) {
            lastNotifiedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private inner class MonthViewHolder(
        root: LinearLayout,
        val header: ViewContainer?,
        val rows: List<LinearLayout>,
        val days: List<List<ViewContainer?>>,
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthViewHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val header = if (monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                monthHeaderBinder?.create(view)
            } else {
                null
            }
            val rows = mutableListOf<LinearLayout>()
            val days = mutableListOf<List<ViewContainer?>>()
            repeat(MAX_ROWS) {
                val row = LinearLayout(parent.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                val containers = (0 until 7).map {
                    val view = if (dayViewResource != 0) {
                        inflater.inflate(dayViewResource, row, false)
                    } else {
                        View(parent.context)
                    }
                    // Each day view takes a seventh of the row's width and keeps the height of its
                    // own layout; the library's 1.x view makes day cells square by default, with
                    // height equal to width.
                    view.layoutParams = LinearLayout.LayoutParams(0, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    row.addView(view)
                    if (dayViewResource != 0) dayBinder?.create(view) else null
                }
                root.addView(row)
                rows.add(row)
                days.add(containers)
            }
            return MonthViewHolder(root, header, rows, days)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as? MonthHeaderFooterBinder<ViewContainer>)?.bind(it, month) }
            val binder = dayBinder as? DayBinder<ViewContainer>
            holder.rows.forEachIndexed { rowIndex, row ->
                val week = month.weekDays.getOrNull(rowIndex)
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                if (week != null) {
                    week.forEachIndexed { dayIndex, day ->
                        holder.days[rowIndex][dayIndex]?.let { binder?.bind(it, day) }
                    }
                }
            }
        }
    }

    private companion object {
        const val MAX_ROWS = 6

        /**
         * Reads one cv_ attribute of the layout. The attributes are declared in the app's
         * resources (values/attrs.xml), so they are looked up by name in the app's package.
         */
        fun AttributeSet?.readAttr(context: Context, name: String, isResource: Boolean, default: Int): Int {
            if (this == null) return default
            val id = context.resources.getIdentifier(name, "attr", context.packageName)
            if (id == 0) return default
            val array = context.obtainStyledAttributes(this, intArrayOf(id))
            return try {
                if (isResource) array.getResourceId(0, default) else array.getInt(0, default)
            } finally {
                array.recycle()
            }
        }
    }
}
