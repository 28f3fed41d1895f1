/*
 * A workout card for one day that shows one of several sections at a time: a completed workout, a
 * subscription prompt, a date-restriction notice, a planned workout or a rest day. Every show
 * method first calls resetSections to hide all sections, then hides the loading spinner, reveals
 * one section and binds its clicks to the optional Listener. Clicks before setListener is called
 * do nothing, because the listener is read only when a click happens. The inactive overlay set in
 * init stays visible until refresh is called.
 */
package pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.R
import app.calendar.restriction.DateRestriction
import app.databinding.ItemCardBinding
import app.ext.hide
import app.ext.loadImage
import app.ext.show
import java.text.DecimalFormat
import kotlin.math.ceil

class WorkoutView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        /**
         * onScheduleToggle receives the planned flag captured when showPlannedWorkout bound the
         * click, not a flipped value, so the receiver decides what toggling means.
         */
        interface Listener {
            fun onScheduleToggle(planned: Boolean)
            fun onDetailsClick()
            fun onProgramSelectClick()
            fun onSubscribeClick()
        }
    }

    /**
     * Inflated and attached to this view on first access, which happens in init, so all later
     * calls reuse one binding.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<ItemCardBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.item_card,
            this,
            true
        )
    }

    private var listener: Listener? = null

    /**
     * The spinner stays until a show method runs, and the overlay stays until refresh runs.
     */
    init {
        binding.vInactive.show()
        binding.pbLoading.show()
    }

    /**
     * tvTitle is shown again here because several show methods hide it, and a later call to
     * showCompleted or showPlannedWorkout expects it visible.
     */
    private fun resetSections() {
        binding.apply {
            tvTitle.show()
            vNoSubscription.container.hide()
            vNotPlanned.root.hide()
            vNotPlannedPast.llContent.hide()
            vResting.rootLayout.hide()
            vCompleted.container.hide()
            vPlanned.contentLayout.hide()
            vScheduleNew.flContent.hide()
        }
    }

    fun showCompleted(
        title: String?,
        subtitle: String?,
        distance: Int,
        elapsedSeconds: Int,
        speed: Int
    ) {
        resetSections()
        binding.apply {
            pbLoading.hide()
            vCompleted.container.show()
            vCompleted.footer.apply {
                titleText.text = title
                subtitleText.text = subtitle
                iconImage.setImageResource(R.drawable.icon)
                valueText.text = "$distance"
                // The plural form follows distance, so 1 and 5 can pick different words.
                unitText.text = unitText.context.resources.getQuantityText(R.plurals.count, distance)
                    .toString()
                    .lowercase()
                // Minutes and zero-padded seconds, for example 125 seconds gives "2:05" and 3600
                // gives "60:00".
                durationText.text = "${elapsedSeconds / 60}:${DecimalFormat("00").format(elapsedSeconds % 60)}"
                countText.text = "$speed"
                // Lowercases whatever text detailText already holds, so repeated calls leave it
                // unchanged.
                detailText.text = detailText.text.toString().lowercase()
            }
            vCompleted.container.setOnClickListener { listener?.onDetailsClick() }
            vCompleted.button.setOnClickListener { listener?.onDetailsClick() }
        }
    }

    fun showNoSubscription() {
        resetSections()
        binding.apply {
            pbLoading.hide()
            tvTitle.hide()
            vNoSubscription.container.show()
            vNoSubscription.container.setOnClickListener { listener?.onSubscribeClick() }
            vNoSubscription.button.setOnClickListener { listener?.onSubscribeClick() }
        }
    }

    fun showState(state: DateRestriction) {
        resetSections()
        binding.apply {
            pbLoading.hide()
            tvTitle.hide()
            when (state) {
                DateRestriction.PAST_DATE -> vNotPlannedPast.llContent.show()
                DateRestriction.FUTURE_TRAINING_SELECT -> {
                    vScheduleNew.flContent.show()
                    vScheduleNew.button.setOnClickListener { listener?.onProgramSelectClick() }
                }
                DateRestriction.FUTURE_PROGRAM_SELECT -> {
                    vNotPlanned.root.show()
                    vNotPlanned.root.setOnClickListener { listener?.onProgramSelectClick() }
                    vNotPlanned.button.setOnClickListener { listener?.onProgramSelectClick() }
                }
                else -> {}
            }
        }
    }

    fun showPlannedWorkout(
        title: String?,
        subtitle: String?,
        logoUrl: String?,
        durationSeconds: Int,
        planned: Boolean
    ) {
        resetSections()
        binding.apply {
            pbLoading.hide()
            vPlanned.apply {
                // title goes to subtitleText and subtitle to detailText, because titleText is used
                // for the duration below.
                subtitleText.text = title
                detailText.text = subtitle
                titleText.text = resources.getString(
                    R.string.workout_duration_minutes,
                    ceil(durationSeconds.toFloat() / 60).toInt()
                )
                actionButton.text = resources.getString(
                    if (planned) R.string.workout_planned_action else R.string.workout_unplanned_action
                )
                // With a null logoUrl, iconImage keeps whatever image it already shows.
                if (logoUrl != null) iconImage.loadImage(logoUrl)
            }
            vPlanned.contentLayout.show()
            vPlanned.actionButton.setOnClickListener { listener?.onScheduleToggle(planned) }
            vPlanned.contentLayout.setOnClickListener { listener?.onScheduleToggle(planned) }
        }
    }

    fun showResting(title: String?) {
        resetSections()
        binding.apply {
            pbLoading.hide()
            tvTitle.hide()
            vResting.rootLayout.show()
            vResting.unitText.text = title
        }
    }

    fun refresh() {
        binding.vInactive.hide()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
