/*
 * Shows the share elements in a RecyclerView, choosing one of two layouts per item by its runtime
 * type. The add item gets a card whose click calls listener.onAddClick, and each image gets a
 * holder whose click passes that image to listener.onImageClick. getItemViewType and
 * onCreateViewHolder must agree on the codes 0 and 1, and each holder fills its own views in bind.
 */
package app.workout.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCardBinding
import app.databinding.ItemImageBinding

class ShareAdapter(
    var shareElements: List<ShareElement>,
    val listener: ShareListener
) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {

    abstract class ShareViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(element: ShareElement)

    }

    /**
     * These codes must match the branches in onCreateViewHolder; any other ShareElement subclass
     * throws instead of getting a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (shareElements[position]) {
            is ShareAddItem -> 0
            is ShareImage -> 1
            else -> throw IllegalArgumentException("No such type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ImageCardBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent, false
                )
                // The add card's click reaches the shared listener without any item data.
                PhotoViewHolder(binding, object : PhotoViewHolder.ItemClickListener {
                    override fun onClick() {
                        listener.onAddClick()
                    }

                })
            }
            1 -> {
                val binding = ItemImageBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent, false
                )
                ShareImageViewHolder(binding, object : ShareImageViewHolder.OnImageClickListener {
                    override fun onImageClick(image: ShareImage) {
                        listener.onImageClick(image)
                    }

                })
            }
            else -> throw IllegalArgumentException("No such type")
        }
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        holder.bind(shareElements[position])
    }

    override fun getItemCount(): Int = shareElements.size

    companion object {

        const val GRID_SPAN_COUNT = 8

        interface ShareListener {
            fun onAddClick()
            fun onImageClick(image: ShareImage)
        }

    }

}
