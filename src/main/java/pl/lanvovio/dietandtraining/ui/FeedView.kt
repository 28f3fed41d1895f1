/*
 * Inflates a feed item layout and pushes an article and a listener into its data-binding
 * variables, so the layout renders the article's fields and receives the click handler.
 */
package pl.lanvovio.dietandtraining.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.BaseFeedItemBinding
import app.generated.LayoutIds
import health.model.ProfileData

class FeedView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var listener: Listener? = null
    private val bindingLazy: Lazy<BaseFeedItemBinding> = lazy {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate(inflater, LayoutIds.baseFeedItem, this, true)
    }

    /**
     * The first access to binding inflates the layout, whether it comes from this method or
     * setListener.
     */
    fun setData(article: ProfileData.Defaults) {
        binding.feedItem = article
    }

    private val binding: BaseFeedItemBinding
        get() = bindingLazy.value

    /**
     * Stores the listener in the field and also assigns it to the binding; passing null clears
     * both.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
        binding.listener = listener
    }

    companion object {
        interface Listener {
            fun onFeedAction()
        }
    }
}
