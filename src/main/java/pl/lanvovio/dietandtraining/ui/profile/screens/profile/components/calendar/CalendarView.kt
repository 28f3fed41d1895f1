/*
 * A vertical LinearLayout inflates a scrolling month calendar with a title, a day-of-week row, a
 * loading bar and a footer, and passes taps on to a Listener. Construction sets the calendar's
 * range around the current month, installs the day binder and month scroll listener, and shows the
 * loading bar. It then applies any XML attributes. setData hides the loading bar and merges events
 * into the day binder's map, redrawing only the dates that changed. updateEvent moves the
 * selection and shows the event in the footer, and footer callbacks are forwarded through the
 * overrides.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import calendar.CalendarDayBinder
import calendar.CalendarDayViewHolder.CalendarDayViewHolderFactory
import app.databinding.CalendarBinding
import app.ext.hide
import app.ext.show
import app.calendar.legend.DaysOfWeekAdapter
import app.calendar.CalendarEvent
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer.CalendarFooterView
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

@SuppressLint("ResourceType")
class CalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), CalendarFooterView.Listener {

    /**
     * The inflated layout is attached to this view. Its first read happens in init through
     * setupCalendar, so every child exists before any attribute is applied.
     */
    private val binding: Lazy<CalendarBinding> = lazy {
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.calendar,
            this, true
        )
    }

    private var listener: Listener? = null

    /**
     * The footer gets the same listener, which works because Listener extends
     * CalendarFooterView.Listener.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
        binding.value.calendarFooter.listener = listener
    }

    init {
        orientation = VERTICAL
        setupCalendar()
        showLoading()
        // Styling and the previous/next click handlers are applied only when the view is built
        // with an attribute set.
        attributeSet?.let {
            val arr = context.obtainStyledAttributes(
                it,
                R.styleable.CalendarView,
                0,
                0
            )
            // The mindfulnessEnabled attribute is read here and handed to the footer's
            // mindfulnessEnabled flag.
            val footerAlwaysAvailable =
                arr.getBoolean(R.styleable.CalendarView_mindfulnessEnabled, false)
            val showHeader = arr.getBoolean(R.styleable.CalendarView_showHeader, true)
            val flat = arr.getBoolean(R.styleable.CalendarView_flat, false)
            val nextIcon =
                arr.getResourceId(R.styleable.CalendarView_nextIcon, -1)
            val previousIcon = arr.getResourceId(R.styleable.CalendarView_previousIcon, -1)
            val monthHeaderFont =
                arr.getResourceId(R.styleable.CalendarView_monthFont, -1)
            val monthHeaderColor =
                arr.getResourceId(R.styleable.CalendarView_monthTextColor, -1)
            val monthHeaderTextSize =
                arr.getDimension(R.styleable.CalendarView_monthTextSize, 0f)
            binding.value.calendarFooter.mindfulnessEnabled = footerAlwaysAvailable

            // Resource ids default to -1, so the greater-than-zero checks skip any attribute that
            // was not set.
            if (monthHeaderFont > 0) {
                binding.value.monthTitle.typeface =
                    ResourcesCompat.getFont(context, monthHeaderFont)
            }
            if (monthHeaderColor > 0) {
                binding.value.monthTitle.setTextColor(
                    context.resources.getColor(
                        monthHeaderColor
                    )
                )
            }

            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it twice. The default of 0 keeps the layout's own size.
            if (monthHeaderTextSize > 0) {
                binding.value.monthTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    monthHeaderTextSize
                )
            }

            binding.value.daysOfWeekRow.visibility =
                if (showHeader) VISIBLE else GONE
            // A flat header loses its elevation shadow and its background.
            if (flat) {
                binding.value.headerContainer.elevation = 0f
                binding.value.headerContainer.setBackgroundColor(
                    Color.TRANSPARENT
                )
            }
            if (previousIcon > 0) {
                binding.value.previousButton.setImageDrawable(
                    ContextCompat.getDrawable(context, previousIcon)
                )
            }
            // Navigation steps one month from the first visible month. If no month is visible, the
            // click does nothing.
            binding.value.previousButton.setOnClickListener {
                binding.value.profileCalendar.findFirstVisibleMonth()
                    ?.let { month ->
                        binding.value.profileCalendar.smoothScrollToMonth(
                            month.yearMonth.previous
                        )
                    }
            }

            if (nextIcon > 0) {
                binding.value.nextButton.setImageDrawable(
                    ContextCompat.getDrawable(context, nextIcon)
                )
            }
            binding.value.nextButton.setOnClickListener {
                binding.value.profileCalendar.findFirstVisibleMonth()
                    ?.let { month ->
                        binding.value.profileCalendar.smoothScrollToMonth(
                            month.yearMonth.next
                        )
                    }
            }
            // The typed array is recycled only after every attribute has been read.
            arr.recycle()
        }
    }

    fun setData(events: List<CalendarEvent>) {

        // Loading ends as soon as any data arrives, even an empty list.
        hideLoading()

        val dayBinder = getCalendarDayBinder()
        val datesWithEvent = dayBinder?.events

        // Only events that differ from the stored entry for their date are written and redrawn.
        // Dates missing from the list keep their earlier entry. If the day binder is not a
        // CalendarDayBinder, nothing is stored or redrawn.
        events.forEach { event ->

            if (datesWithEvent?.get(event.date) != event) {
                datesWithEvent?.put(event.date, event)

                binding.value.profileCalendar.notifyDateChanged(event.date)
            }
        }
    }

    private fun getCalendarDayBinder() =
        binding.value.profileCalendar.dayBinder as? CalendarDayBinder

    // Rotates the week so that it starts on the locale's first day.
    private fun getDaysOfWeek(): Array<DayOfWeek> {
        // For a Sunday-first locale, SUNDAY's ordinal is 6. The slices give [SUNDAY] followed by
        // MONDAY through SATURDAY.
        val startDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        if (startDayOfWeek != DayOfWeek.MONDAY) {
            val newDaysOfWeek = daysOfWeek.sliceArray(
                startDayOfWeek.ordinal..daysOfWeek.lastIndex
            ) + daysOfWeek.sliceArray(
                0 until startDayOfWeek.ordinal
            )

            return newDaysOfWeek
        }
        return daysOfWeek
    }

    private fun setupCalendar() {
        val daysOfWeek = getDaysOfWeek()
        val currentMonth = YearMonth.now()
        // Months run from ten before to ten after the current month, and the first rotated day
        // sets which column each week starts in.
        binding.value.profileCalendar.setup(
            currentMonth.minusMonths(10),
            currentMonth.plusMonths(10),
            daysOfWeek.first()
        )
        // Scrolling is done after setup, because setup defines the months that can be scrolled to.
        binding.value.profileCalendar.scrollToMonth(currentMonth)
        setupDayBinder()
        setupMonthScrollListener()
        binding.value.profileCalendar.monthHeaderBinder =
            DaysOfWeekAdapter(resources, daysOfWeek)
    }

    private fun setupDayBinder() {
        binding.value.profileCalendar.dayBinder =
            CalendarDayBinder(object :
                CalendarDayViewHolderFactory.DayClickListener {
                override fun onDayClick(date: LocalDate) {
                    listener?.onDateClicked(date)
                }
            })
    }

    private fun setupMonthScrollListener() {
        // month.month runs from 1 to 12, so March (3) reads index 2 of month_names. Each scroll
        // also clears the footer before it reports the new month and year.
        binding.value.profileCalendar.monthScrollListener = { month ->
            val monthNumber = month.month - 1
            val monthName = resources.getStringArray(
                R.array.month_names
            )[monthNumber]
            binding.value.monthTitle.text = if (month.year == LocalDate.now().year) {
                // The year is appended only for months outside the current year, giving "Name
                // YYYY".
                monthName.capitalize(Locale.ROOT)
            } else {
                "${monthName.capitalize(Locale.ROOT)} ${month.year}"
            }
            binding.value.calendarFooter.setEvent(null)
            listener?.onMonthSelected(month.month, month.year)
        }
    }

    private fun showSelectedEvent(event: CalendarEvent) {
        binding.value.calendarFooter.setEvent(event)
    }

    override fun onWorkoutTapped() {
        listener?.onWorkoutTapped()
    }

    override fun onRestingTapped() {
        listener?.onRestingTapped()
    }

    override fun onDateTapped(date: LocalDate) {
        listener?.onDateTapped(date)
    }

    fun updateEvent(event: CalendarEvent) {
        // The update is posted to run after the calendar's pending work. When nothing is selected
        // yet, today stands in as the previous date.
        binding.value.profileCalendar.post {
            val selectedDate = getCalendarDayBinder()?.selectedDate ?: LocalDate.now()
            showEvent(event, selectedDate)
        }
    }

    override fun onNoAccessTapped() {
        listener?.onNoAccessTapped()
    }

    private fun showEvent(event: CalendarEvent, date: LocalDate) {
        val dayBinder = getCalendarDayBinder()
        // Both the previous date and the new date are redrawn, so the old highlight clears and the
        // new one appears.
        dayBinder?.selectedDate = event.date
        binding.value.profileCalendar.notifyDateChanged(date)
        binding.value.profileCalendar.notifyDateChanged(event.date)
        showSelectedEvent(event)
    }

    fun showLoading() {
        binding.value.pbCalendarLoading.show()
    }

    private fun hideLoading() {
        binding.value.pbCalendarLoading.hide()
    }

    companion object {
        /**
         * This adds month-change and day-click callbacks on top of the footer callbacks that
         * setListener also gives to the footer.
         */
        interface Listener : CalendarFooterView.Listener {
            fun onMonthSelected(month: Int, year: Int)
            fun onDateClicked(date: LocalDate)
        }
    }
}
