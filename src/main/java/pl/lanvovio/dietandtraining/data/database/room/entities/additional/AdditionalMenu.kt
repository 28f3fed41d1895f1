/*
 * Room entity and Gson model for one additional menu entry, which may hold nested children and
 * whose type and tab name are compared with the companion constants. The two computed properties
 * put the API URL from the injected URL builder in front of relative paths and leave empty paths
 * empty.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional

import androidx.room.Entity
import pl.lanvovio.dietandtraining.BaseApplication
import com.google.gson.annotations.SerializedName

@Entity
data class AdditionalMenu(
    val position: Int = 0,
    val url: String,
    val title: String,
    val icon: AdditionalMenuIcon,
    val type: String,
    @SerializedName("tab-name") val tabName: String,
    val children: List<AdditionalMenu>?

) {

    val baseUrl: String
        get() =
            if (url.isNotEmpty()) {
                // The API URL and url are joined as they are, with no separator added, so any
                // slash has to come from one of them.
                BaseApplication.component().urlBuilder()?.apiUrl + url
            } else {
                url
            }

    val iconBaseUrl: String
        get() =
            if (icon.base.isNotEmpty()) {
                // The icon path is joined in the same way as baseUrl; only the base icon gets the
                // prefix, not the active one.
                BaseApplication.component().urlBuilder()?.apiUrl + icon.base
            } else {
                icon.base
            }

    companion object {
        const val typeNative = "native"
        const val typeWebView = "webview"
        const val typeParent = "parent"

        const val tabBuyDiet = "buy-diet"
        const val tabSync = "sync"
    }
}
