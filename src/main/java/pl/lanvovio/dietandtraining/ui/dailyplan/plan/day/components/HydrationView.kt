/*
 * A hydration widget that inflates its own layout and shows the intake count, the unit label, a
 * goal-reached icon and an optional remove button. Init sets the counter font, shows the overlay
 * and spinner, and routes clicks to the remove and save listeners. bind sets the stored progress
 * state and hides the spinner. updateWithOffset reads the goal back from that state, so bind must
 * run first. enableRemoval and disableRemoval gate the remove button and the title's clickability.
 */
package pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.TrainingDetailBinding
import app.ext.hide
import app.ext.show
import app.generated.Fonts
import app.generated.LayoutIds
import app.generated.ViewIds
import app.hydration2.HydrationUnit
import ui.hydration.HydrationWidget

internal class HydrationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HydrationWidget(context, attributeSet, defStyleAttr) {

    private val binding by lazy {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate<TrainingDetailBinding>(
            layoutInflater,
            LayoutIds.hydrationView,
            this,
            true
        )
    }

    init {
        val typeface = ResourcesCompat.getFont(context, Fonts.counterFont)
        binding.tickerView.typeface = typeface
        binding.overlayFrame.show()
        binding.progressBar.show()
        binding.iconOne.setOnClickListener { removeListener?.onRemove() }
        binding.titleView.setOnClickListener { viewListener?.onSave() }
    }

    /**
     * Shows the completed icon once intake reaches the goal, so 8 of 8 shows it and 7 of 8 hides
     * it.
     */
    private fun updateCompleted(litersWater: Int, numberReps: Int) {
        if (litersWater >= numberReps) binding.iconTwo.show()
        else binding.iconTwo.hide()
    }

    /**
     * All three conditions must hold: a positive amount, a registered listener and enabled
     * removal. Otherwise the remove icon stays hidden.
     */
    private fun updateRemoveVisibility(litersWater: Int) {
        if (litersWater > 0 && removeListener != null && removable) binding.iconOne.show()
        else binding.iconOne.hide()
    }

    /**
     * Visibility is recomputed only in bind and updateWithOffset, so a listener set after bind
     * shows the icon only on the next update.
     */
    private var removeListener: RemoveListener? =
        null

    private var removable: Boolean = false

    fun setRemoveListener(listener: RemoveListener) {
        removeListener = listener
    }

    /**
     * Does not show the remove icon itself. The next bind or update decides that, whereas
     * disableRemoval hides it at once.
     */
    fun enableRemoval() {
        removable = true
        binding.overlayFrame.hide()
        binding.titleView.alpha = 1f
        binding.titleView.isEnabled = true
    }

    fun disableRemoval() {
        removable = false
        binding.overlayFrame.show()
        binding.iconOne.hide()
        binding.titleView.alpha = 0.3f
        binding.titleView.isEnabled = false
    }

    override fun bind(litersWater: Int, numberReps: Int, unit: HydrationUnit) {
        binding.tickerView.text = litersWater.toString()
        val unitString = getUnitLabel(unit)
        binding.valueTwo.text = unitString

        // The state carries the goal that updateWithOffset later reads back through getProgress.
        val waterIntake = createHydrationState(numberReps, unit, unitString)
        updateCompleted(litersWater, numberReps)
        updateRemoveVisibility(litersWater)
        // Gives the layout's bindings access to this view as well as the progress state.
        binding.setItem(this)
        binding.setProgress(waterIntake)
        binding.progressBar.hide()
    }

    /**
     * iconThree and iconFive slide out to the right and left. iconFour and iconSix slide in from
     * the left and right. The width is read at call time, so it is zero if layout has not happened
     * yet.
     */
    override fun startTearAnimation() {
        val layoutWidth = binding.topLayout.width.toFloat()
        // The omitted start or end position falls back to the animation's default
        binding.iconThree.startAnimation(createSlideAnimation(toX = layoutWidth, duration = 1500L))
        binding.iconFour.startAnimation(createSlideAnimation(fromX = -layoutWidth, duration = 1500L))
        binding.iconFive.startAnimation(createSlideAnimation(toX = -layoutWidth, duration = 2000L))
        binding.iconSix.startAnimation(createSlideAnimation(fromX = layoutWidth, duration = 2000L))
    }

    /**
     * Stops all four slide animations started in startTearAnimation.
     */
    override fun stopTearAnimation() {
        binding.iconThree.clearAnimation()
        binding.iconFour.clearAnimation()
        binding.iconFive.clearAnimation()
        binding.iconSix.clearAnimation()
    }

    /**
     * Updates the count and animates the progress between the two fractions without rebuilding the
     * state.
     */
    override fun updateWithOffset(litersWater: Int, fromProgress: Float, toProgress: Float) {
        binding.tickerView.text = litersWater.toString()

        animateProgress(fromProgress, toProgress, binding.topLayout, ViewIds.tearTarget)

        // Throws if bind has not yet set the progress state.
        updateCompleted(litersWater, binding.getProgress()!!.goal)
        updateRemoveVisibility(litersWater)
    }

    companion object {
        /**
         * Invoked by a click on iconOne, which is visible only under the rules in
         * updateRemoveVisibility.
         */
        interface RemoveListener {
            fun onRemove()
        }
    }
}
