/*
 * Shows one category as a titled horizontal strip of program tiles, with a progress bar tracking
 * how far the strip is scrolled. Only the first bind creates the tile adapter and attaches a
 * scroll listener. Rebinding the recycled holder replaces the adapter's programs, recomputes
 * maxScroll and sets the scroll total back to zero. Every scroll event adds its dx and redraws the
 * bar.
 */
package app.program.ui

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpecialTileBinding
import app.diet.TrainingProgramCategory

class CategoryGridHolder(
    private val binding: SpecialTileBinding,
    private val listener: CategoryListAdapter.Companion.Listener
) : BaseCategoryViewHolder(binding.root) {
    private lateinit var adapter: ProgramTileAdapter
    private var scrolledWidth = 0
    private var maxScroll = -1
    override fun bind(category: TrainingProgramCategory) {
        binding.progress = category.programs.size
        binding.title.text = category.name
        binding.gesture.layoutManager = createLayoutManager(category.programs.size, binding.root.context)
        if (!::adapter.isInitialized) {
            adapter = ProgramTileAdapter(
                programs = category.programs,
                listener = listener
            )
            binding.gesture.adapter = adapter
            // This comes after the adapter assignment because computeItemWidth reads
            // adapter.tileScale.
            maxScroll = computeItemWidth(category.programs.size)
            binding.gesture.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrolledWidth += dx
                    updateProgress()
                }
            })
        } else {
            adapter.programs = category.programs
            adapter.notifyDataSetChanged()
            maxScroll = computeItemWidth(category.programs.size)
            scrolledWidth = 0
            updateProgress()
        }
    }

    private fun computeItemWidth(itemCount: Int): Int {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Every tile is taken as the same fixed fraction of the screen width.
        val itemWidth = (screenWidth * adapter.tileScale).toInt()
        return (itemWidth * itemCount) - (binding.gesture.paddingStart + screenWidth)
    }

    private fun updateProgress() {
        // Integer division truncates, so 1480 px scrolled of a 2960 px maxScroll gives 50.
        val progress = (100 * scrolledWidth / maxScroll)
        binding.progressBar.progress = progress
    }
}
