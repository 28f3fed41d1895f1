/*
 * Holds one route change built from a string-keyed payload, giving its path, tab identifier and
 * page title.
 */
package navigation3

data class RouteChange(val path: String, val tabIdentifier: String, val pageTitle: String) {

    companion object {

        /**
         * Each of the three keys must hold a String; a missing key or any other value type makes
         * its cast throw.
         */
        fun fromPayload(payload: HashMap<String, Any>): RouteChange {
            val path = payload["path"] as String
            val tabIdentifier = payload["mobileAppTabIdentifier"] as String
            val pageTitle = payload["mobileAppPageTitle"] as String

            return RouteChange(path, tabIdentifier, pageTitle)
        }

    }

}
