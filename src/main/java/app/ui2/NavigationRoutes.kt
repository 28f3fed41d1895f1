/*
 * Declares a debug fragment whose companion exposes RouteEntry, a base debug listener.
 */
package app.ui2

class NavigationRoutes : BaseDebugFragment() {

    companion object RouteCompanion {

        interface RouteEntry : BaseDebugFragment.Companion.DebugFragmentListener
    }
}
