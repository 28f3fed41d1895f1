/*
 * A ConstraintLayout that inflates a progress card into itself and shows two counters, each with a
 * goal caption and a circular percentage ring. The binding is created lazily on its first use in
 * init, which attaches the card as a child. Init shows the container and the loading spinner.
 * bindProgress fills both counters and then hides the spinner. hideInactive and showInactive only
 * toggle the container.
 */
package pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressCardBinding
import app.ext.hide
import app.ext.show
import app.generated.LayoutIds
import app.generated.ResourceIds

internal class ActivityView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding by lazy {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate<ProgressCardBinding>(
            layoutInflater,
            LayoutIds.activityView,
            this,
            true
        )
    }

    init {
        binding.container.show()
        binding.progressPb.show()
    }

    fun bindProgress(current: Int, max: Int, secondCurrent: Int, secondMax: Int) {
        binding.subtitleText.text = current.toString()
        binding.linkText.text = secondCurrent.toString()
        binding.textView22.text = context.getString(ResourceIds.firstGoalFormat, max)
        binding.titleText.text = context.getString(ResourceIds.secondGoalFormat, secondMax)
        // Integer percentage: current 3 and max 8 give 300 / 8 = 37. A zero goal yields 0 instead
        // of dividing by zero. The second ring follows the same rule.
        binding.circularProgress.progress = if (max != 0) current * 100 / max else 0
        binding.circularProgressTwo.progress =
            if (secondMax != 0) secondCurrent * 100 / secondMax else 0
        binding.progressPb.hide()
    }

    fun hideInactive() {
        binding.container.hide()
    }

    fun showInactive() {
        binding.container.show()
    }
}
