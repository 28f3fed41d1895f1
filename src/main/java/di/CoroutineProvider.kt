package di

import app.coroutines.CoroutineScope
import app.coroutines.Dispatcher
import app.coroutines.DispatcherProvider
import app.coroutines.ScopeHolder

/**
 * Hands out the shared scope and three dispatchers by position. Each feed gets whatever
 * DispatcherProvider returns at that position.
 */
object CoroutineProvider {
    fun getPrimaryService(): CoroutineScope {
        return ScopeHolder.scope
    }

    fun getDefaultFeed(): Dispatcher {
        return DispatcherProvider.first()
    }
    fun getSecondaryFeed(): Dispatcher {
        return DispatcherProvider.second()
    }
    fun getTertiaryFeed(): Dispatcher {
        return DispatcherProvider.third()
    }
}
