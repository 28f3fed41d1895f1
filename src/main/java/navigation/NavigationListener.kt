/*
 * Callback contract through which a refresh of content can be requested.
 */
package navigation

interface NavigationListener {

    fun onRefreshRequested()

}
