/*
 * Binds one ShareImage into its card. A click anywhere on the root hands that image to the
 * listener, Glide loads the picture from its local path, and the check mark shows only while the
 * image is selected.
 */
package app.workout.share

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ItemImageBinding
import com.bumptech.glide.Glide

class ShareImageViewHolder(
    binding: ItemImageBinding,
    private val listener: OnImageClickListener
) : ShareAdapter.ShareViewHolder(binding.root) {

    interface OnImageClickListener {
        fun onImageClick(image: ShareImage)
    }

    private val container: ConstraintLayout = binding.clRoot
    private val imageView: ImageView = binding.ivIcon
    private val checkView: ImageView = binding.ivCheck

    override fun bind(element: ShareElement) {
        // Elements of any other type leave the views as they were.
        if (element !is ShareImage) return
        container.setOnClickListener { listener.onImageClick(element) }
        Glide.with(container.context)
            .load(element.localPath)
            .into(imageView)
        checkView.visibility = if (element.selected) View.VISIBLE else View.GONE
    }

}
