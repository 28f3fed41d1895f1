/*
 * Shows one piece of calendar-footer content chosen by the selected event. setEvent clears the
 * layout, picks a holder from the event type, and binds the event to it. Holders built with two
 * arguments also get this view as their callback target, and this view passes their taps on to the
 * one outer Listener under new names. mindfulnessEnabled is only read inside setEvent, so a change
 * shows up on the next setEvent call.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.CalendarEvent
import app.calendar.WorkoutType
import dayitems.ActionButtonHolder
import dayitems.ActionHolder
import dayitems.DateHolder
import dayitems.EmptyHolder
import dayitems.ScheduleHolder
import dayitems.StatsHolder
import dayitems.SummaryHolder
import dayitems.TextHolder
import java.time.LocalDate

class CalendarFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    DateHolder.Listener,
    ActionButtonHolder.Listener,
    ScheduleHolder.Listener,
    ActionHolder.Listener {

    /**
     * When no listener is set, holder taps are dropped with no error.
     */
    var listener: Listener? = null
    var mindfulnessEnabled: Boolean = false

    fun setEvent(event: CalendarEvent?) {
        removeAllViews()
        // A null event gives a null type and falls into the else branch, so EmptyHolder is bound
        // with null.
        when (event?.type) {
            WorkoutType.NO_WORKOUT_PLANNED -> {
                // Only days strictly before today get the plain text holder; today itself is not
                // before today, so it gets the schedule holder.
                if (event.date.isBefore(LocalDate.now())) {
                    TextHolder(this)
                } else {
                    ScheduleHolder(this, this)
                }
            }
            WorkoutType.WORKOUT_PLANNED -> { DateHolder(this, this) }
            WorkoutType.WORKOUT_COMPLETED, WorkoutType.WORKOUT_NOT_COMPLETED -> { StatsHolder(this) }
            WorkoutType.RESTING_DAY -> {
                if (mindfulnessEnabled) {
                    ActionHolder(this, this)
                } else {
                    SummaryHolder(this)
                }
            }
            WorkoutType.NO_ACCESS -> { ActionButtonHolder(this, this) }
            else -> { EmptyHolder(this) }
        }.bind(event)
    }

    override fun onScheduleClick() {
        listener?.onWorkoutTapped()
    }

    override fun onDateSelected(date: LocalDate) {
        listener?.onDateTapped(date)
    }

    override fun onActionClick() {
        listener?.onRestingTapped()
    }

    override fun onButtonClick() {
        listener?.onNoAccessTapped()
    }

    interface Listener {
        fun onWorkoutTapped()
        fun onRestingTapped()
        fun onDateTapped(date: LocalDate)
        fun onNoAccessTapped()
    }
}
