package navigation3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.lanvovio.dietandtraining.BaseApplication

data class MenuEntry(
    /** Entry title resource.  */
    @param:StringRes @field:StringRes val title: Int,
    /** Entry icon resource.  */
    @get:DrawableRes @param:DrawableRes val icon: Int,
    val type: String = "",
    val url: String,
    val analyticsName: String = ""
) {

    /** The [url] prefixed with the front application URL, or the empty [url] as it is. */
    val resolvedUrl: String
        get() =
            if(url.isNotEmpty()) {
                // Read on every access rather than stored, so it follows the current front URL. An
                // empty url skips the lookup and is returned unchanged.
                val frontApplicationUrl = BaseApplication.component(BaseApplication.requireInstance())?.urlBuilder()?.frontUrl
                frontApplicationUrl.orEmpty() + url
            } else {
                url
            }

}
