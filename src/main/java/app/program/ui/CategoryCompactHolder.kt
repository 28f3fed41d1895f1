/*
 * Shows one category as a titled horizontal list of program cards, with a progress bar that
 * follows the horizontal scroll. The first bind builds the card adapter and scroll listener once.
 * Later binds on the recycled holder swap the adapter's programs and restart the progress at zero.
 * Progress is the summed scroll distance as a whole percent of maxScroll, which computeItemWidth
 * derives from screen width and the adapter's card scale.
 */
package app.program.ui

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NormalCategoryBinding
import app.diet.TrainingProgramCategory

class CategoryCompactHolder(
    private val binding: NormalCategoryBinding,
    private val listener: CategoryListAdapter.Companion.Listener
) : BaseCategoryViewHolder(binding.root) {
    private lateinit var adapter: ProgramCardAdapter
    private var scrolledWidth = 0
    private var maxScroll = -1
    override fun bind(category: TrainingProgramCategory) {
        binding.progress = category.programs.size
        binding.title.text = category.name
        binding.gesture.layoutManager = createLayoutManager(category.programs.size, binding.root.context)
        if (!::adapter.isInitialized) {
            adapter = ProgramCardAdapter(
                programs = category.programs,
                listener = listener
            )
            binding.gesture.adapter = adapter
            // This must run after the adapter is assigned, since computeItemWidth reads its
            // cardScale.
            maxScroll = computeItemWidth(category.programs.size)
            binding.gesture.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Each dx adds to a running total of pixels scrolled since the last reset.
                    scrolledWidth += dx
                    updateProgress()
                }
            })
        } else {
            adapter.programs = category.programs
            adapter.notifyDataSetChanged()
            scrolledWidth = 0
            maxScroll = computeItemWidth(category.programs.size)
            updateProgress()
        }
    }

    private fun computeItemWidth(itemCount: Int): Int {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val itemWidth = (screenWidth * adapter.cardScale).toInt()
        // For example, a 1000 px screen, scale 0.8, five items and padding 40 give 4000 - 1040 =
        // 2960.
        return (itemWidth * itemCount) - (binding.gesture.paddingStart + screenWidth)
    }

    private fun updateProgress() {
        val progress = (100 * scrolledWidth / maxScroll)
        binding.progressBar.progress = progress
    }
}
