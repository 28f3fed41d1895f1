/*
 * A ConstraintLayout that shows achievement items in a RecyclerView through a Coordinator adapter
 * and reports footer taps to an optional listener. The binding is inflated lazily on first access,
 * which happens in the first init block. The loading indicator shows from construction until
 * setData hands a list to the adapter.
 */
package pl.lanvovio.dietandtraining.ui

import achievement.AchievementModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.ListContainerBinding
import app.ext.invisible
import app.ext.show
import app.generated.BindingIds
import app.generated.LayoutIds
import network.Coordinator

class AchievementsView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var listener: Listener? = null
    private val bindingLazy: Lazy<ListContainerBinding> = lazy {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate(inflater, LayoutIds.listContainer, this, true)
    }

    private val adapter = Coordinator<AchievementModel>(
        LayoutIds.itemAchievement,
        BindingIds.achievement
    )

    init {
        showLoading()
    }

    /**
     * Loading is hidden after any submission, so an empty list also clears the indicator.
     */
    fun setData(achievements: List<AchievementModel>) {
        adapter.submitList(achievements)
        hideLoading()
    }

    private fun showLoading() {
        binding.vLoading.show()
    }

    private fun hideLoading() {
        binding.vLoading.invisible()
    }

    private val binding: ListContainerBinding
        get() = bindingLazy.value

    private fun dispatchClick(view: View) {
        listener?.onAchievementsAction()
    }

    /**
     * Initializers run in declaration order, so adapter is already built here and the first init
     * block has already inflated the binding.
     */
    init {
        // FlexWrap.NOWRAP keeps every achievement on a single row instead of wrapping them onto
        // further lines.
        val gridLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
        binding.recyclerView.run {
            layoutManager = gridLayoutManager
            adapter = this@AchievementsView.adapter
        }
        binding.footerText.setOnClickListener(::dispatchClick)

    }

    companion object {
        interface Listener {
            fun onAchievementsAction()
        }
    }
}
