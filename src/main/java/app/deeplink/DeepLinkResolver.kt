package app.deeplink

import android.content.Intent
import app.dynamiclink.DynamicLink
import kotlinx.coroutines.flow.Flow

/**
 * Resolves an [Intent] into [DynamicLink] values.
 *
 * @see DynamicLink
 */
interface DeepLinkResolver {

    /**
     * Returns a [Flow] of the [DynamicLink] values resolved from the supplied [intent].
     *
     * @param intent The [Intent] to inspect for a deep-link payload.
     */
    fun resolve(intent: Intent): Flow<DynamicLink>
}
