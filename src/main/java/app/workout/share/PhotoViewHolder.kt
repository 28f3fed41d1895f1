/*
 * Row holder for the share list that ignores the bound element and forwards every tap on the card
 * root to one click listener.
 */
package app.workout.share

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageCardBinding

class PhotoViewHolder(binding: ImageCardBinding, private val listener: ItemClickListener) : ShareAdapter.ShareViewHolder(binding.root) {

    private val rootLayout = binding.root

    override fun bind(element: ShareElement) {
        rootLayout.setOnClickListener { listener.onClick() }
    }

    interface ItemClickListener {
        fun onClick()
    }

}
