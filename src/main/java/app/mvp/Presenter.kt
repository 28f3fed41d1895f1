package app.mvp

/**
 * Base application presenter interface
 *
 */
interface Presenter<in V> {
    /**
     * V is contravariant, so a presenter for a general view type accepts more specific views.
     */
    fun detachView(view: V)

    fun attachView(view: V)
}
