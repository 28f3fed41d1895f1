package di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Hands out the shared scope and three dispatchers: the default, the IO and the main one.
 */
object CoroutineProvider {
    fun getPrimaryService(): CoroutineScope {
        return GlobalScope
    }

    fun getDefaultFeed(): CoroutineDispatcher {
        return Dispatchers.Default
    }
    fun getSecondaryFeed(): CoroutineDispatcher {
        return Dispatchers.IO
    }
    fun getTertiaryFeed(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
