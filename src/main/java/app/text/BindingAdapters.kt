/*
 * Data-binding adapters that map layout attributes onto view setters: a card color parsed from a
 * string with a fallback resource, Glide image loading from a URL (with an app-version header) or
 * a resource id, whole-text strikethrough and underline spans, visibility, and padding from system
 * bar insets. The URL and resource image adapters store the last requested value in the view's tag
 * and return early when it matches, so rebinding the same value does not restart a load. The GIF
 * adapter attaches a ResourceReadyListener that changes the loop count of the loaded animation.
 */
package app.text

import android.os.Build
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import app.ext.applyWindowInsets
import app.ext.loadUrlWithHeaders
import app.generated.ColorRes
import app.progress2.normalizeColor
import app.progress2.parseColor
import app.ui.PercentCropTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import pl.lanvovio.dietandtraining.BaseApplication
import timber.log.Timber
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target

object BindingAdapters {

    @BindingAdapter("cardBackground")
    @JvmStatic
    fun setCardColor(view: CardView, color: String?) {
        // A null or empty string leaves the card's current background untouched. An
        // IllegalArgumentException from the normalize-and-parse chain is logged and the fallback
        // color resource is applied instead.
        if (color.isNullOrEmpty().not()) {
            try {
                view.setCardBackgroundColor(normalizeColor(color!!).parseColor())
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                view.setCardBackgroundColor(view.context.resources.getColor(ColorRes.cardBackgroundFallback))
            }
        }
    }

    @BindingAdapter("backgroundImage")
    @JvmStatic
    fun loadPlaceholderImage(imageView: ImageView, imageRes: Int) {
        Glide.with(imageView.context)
            .asGif()
            .listener(createGlideListener())
            .load(imageRes)
            .into(imageView)
    }

    @BindingAdapter(
        value = ["imageUrl", "imagePlaceholder"],
        requireAll = false,
    )
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, imageRes: Int?) {
        if (url.isNullOrEmpty().not()) {
            // The tag is set before the load starts, so a rebind with the same URL returns here.
            // An Int tag never equals a String URL, so switching from a resource to a URL always
            // reloads.
            if (imageView.tag == url) return
            imageView.tag = url

            // Every URL request carries X-AppVersion built from BaseApplication.appVersion, and
            // the result cross-fades into the view.
            Glide.with(imageView.context).loadUrlWithHeaders(
                url = url!!,
                headers = mapOf(
                    "X-AppVersion" to BaseApplication.appVersion.toString(),
                )
            )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        } else if (imageRes != null) {
            if (imageView.tag == imageRes) return
            imageView.tag = imageRes

            Glide.with(imageView.context)
                .load(imageRes)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

    @BindingAdapter(
        value = ["imageUrl", "centerXPercent", "centerYPercent"],
        requireAll = false,
    )
    @JvmStatic
    fun loadImageWithTransform(
        imageView: ImageView,
        url: String?,
        xPercent: Float,
        yPercent: Float,
    ) {
        if (url.isNullOrEmpty().not()) {
            if (imageView.tag == url) return
            imageView.tag = url

            Glide.with(imageView.context).loadUrlWithHeaders(
                url = url!!,
                headers = mapOf(
                    "X-AppVersion" to BaseApplication.appVersion.toString(),
                )
            )
                .transform(PercentCropTransformation(imageView.context, xPercent, yPercent))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

    @BindingAdapter("textRes")
    @JvmStatic
    fun setTextRes(view: TextView, resource: Int?) {
        if (resource != null) {
            view.text = view.context.getString(resource)
        }
    }

    @BindingAdapter("strikeThroughText")
    @JvmStatic
    fun setStrikethroughText(view: TextView, text: String) {
        val sb = SpannableString(text)
        // The span covers the whole string, from 0 to its length, with flags 0. An empty string
        // yields a zero-length span and shows nothing struck through.
        sb.setSpan(StrikethroughSpan(), 0, text.length, 0)
        view.text = sb
    }

    @BindingAdapter("setTextAsUnderline")
    @JvmStatic
    fun setUnderlineText(view: TextView, text: String) {
        val sb = SpannableString(text)
        // Same whole-string span as the strikethrough adapter, but with an underline. An empty
        // string results in an empty, unstyled text.
        sb.setSpan(UnderlineSpan(), 0, text.length, 0)
        view.text = sb
    }

    @BindingAdapter(
        value = ["useHeaderInset", "useTopPadding", "useEndInset", "useBottomPadding"],
        requireAll = false,
    )
    @JvmStatic
    fun applySystemInsets(
        view: View,
        useHeaderInset: Boolean,
        useTopPadding: Boolean,
        useEndInset: Boolean,
        useBottomPadding: Boolean,
    ) {
        view.applyWindowInsets { _, inset, paddings ->
            val startPadding =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insets =
                        inset.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    if (useHeaderInset) insets.left else 0
                } else {
                    if (useHeaderInset) inset.systemWindowInsetLeft else 0
                }

            val headerPadding =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insets =
                        inset.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    if (useTopPadding) insets.top else 0
                } else {
                    if (useTopPadding) inset.systemWindowInsetTop else 0
                }

            val endPadding =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insets =
                        inset.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    if (useEndInset) insets.right else 0
                } else {
                    if (useEndInset) inset.systemWindowInsetRight else 0
                }

            val footerPadding =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insets =
                        inset.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    if (useBottomPadding) insets.bottom else 0
                } else {
                    if (useBottomPadding) inset.systemWindowInsetBottom else 0
                }

            // Keeps the view's initial padding and adds the selected system bar insets.
            view.setPadding(
                paddings.left + startPadding,
                paddings.top + headerPadding,
                paddings.right + endPadding,
                paddings.bottom + footerPadding
            )
        }
    }

    /**
     * Returns a new listener on each call, so no state is shared between GIF loads.
     */
    private fun createGlideListener(): RequestListener<GifDrawable> {
        return ResourceReadyListener()
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setTextValue(textView: TextView, value: Any) {
        textView.text = value.toString()
    }

    @BindingAdapter(
        value = ["invisible"],
        requireAll = false
    )
    @JvmStatic
    fun setVisible(
        view: View,
        visible: Boolean
    ) {
        // true gives VISIBLE and false gives GONE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    class ResourceReadyListener : RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>,
            dataSource: DataSource?,
            firstResource: Boolean
        ): Boolean {
            // 0 is Glide's LOOP_INTRINSIC, so the animation follows the loop count stored in the
            // GIF itself. A null resource is skipped.
            resource?.setLoopCount(0)

            // Returning false lets Glide go on and set the drawable on the target itself.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            firstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling, such as an error drawable, to Glide.
            return false
        }
    }
}
