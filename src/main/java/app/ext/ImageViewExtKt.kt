/*
 * Loads a URL into the image view with Glide, optionally scaled centered inside its bounds.
 */
package app.ext

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String) {
    Glide.with(context).load(url).into(this)

}

fun ImageView.loadImageWithOptions(url: String) {
    Glide.with(context)
            .load(url)
            .centerInside()
            .into(this)
}
