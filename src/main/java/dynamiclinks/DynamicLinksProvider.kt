package dynamiclinks

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the dynamic link an intent was opened with. A dynamic link carries the deep link in its
 * "link" query parameter; a link without one is the deep link itself.
 */
class DynamicLinksProvider @Inject constructor() {

    fun getDynamicLink(intent: Intent): Flow<DynamicLinkData?> = flow {
        emit(intent.data?.let { DynamicLinkData(it.getQueryParameter("link")?.let(Uri::parse) ?: it) })
    }

    class DynamicLinkData(val link: Uri?)
}
