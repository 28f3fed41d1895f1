package backpress

/**
 * A screen that may handle the back press before its host does.
 */
interface BackPressListener {
    /**
     * True when the back press was consumed, so the host does nothing more.
     */
    fun onBackPressed(): Boolean
}
