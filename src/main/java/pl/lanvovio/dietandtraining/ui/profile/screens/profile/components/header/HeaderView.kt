/*
 * Fills a profile header with a formatted name and three streak numbers. setHeaderData runs the
 * name step and then the streak step, and both write to a binding that is inflated on first use.
 */
package pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DetailBinding
import app.ext.hide
import app.generated.LayoutIds
import app.generated.ResourceIds

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated lazily and attached to this view (last argument true), so the layout only appears
     * once setHeaderData first touches the binding.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<DetailBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            LayoutIds.detail,
            this,
            true
        )
    }

    private fun updateStreaks(leftItem: Int?, middleItem: Int?, rightItem: Int?) {
        // The streak block is all or nothing: one null among the three, for example (3, null, 7),
        // hides the whole block instead of showing some numbers.
        if (leftItem != null && middleItem != null && rightItem != null) {
            binding.clStreaks.visibility = View.VISIBLE
            binding.firstLabel.text = leftItem.toString()
            binding.thirdLabel.text = middleItem.toString()
            binding.sixthLabel.text = rightItem.toString()
        } else {
            binding.clStreaks.hide()
        }
    }

    private fun setupName(userName: String?) {
        val nameAvailable = !userName.isNullOrEmpty()
        // For a null or empty name the label is not rewritten and keeps its old text; only the
        // expanded flag changes, to false.
        if(nameAvailable) binding.fifthLabel.text = context.getString(ResourceIds.profileHeaderName, userName)
        binding.expanded = nameAvailable
    }

    fun setHeaderData(name: String?, leftItem: Int?, middleItem: Int?, rightItem: Int?) {
        setupName(name)
        updateStreaks(leftItem, middleItem, rightItem)
    }
}
