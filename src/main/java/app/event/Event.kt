package app.event

/**
 * A value posted through LiveData that is to be handled once: after getContentIfNotHandled has
 * returned it, later calls (e.g. after a configuration change) return null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * The content, whether handled or not.
     */
    fun peekContent(): T = content
}
