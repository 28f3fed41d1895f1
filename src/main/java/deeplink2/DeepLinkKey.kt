/*
 * Groups the query-parameter names a deep link can carry into three enum sets, and each constant's
 * key is the literal name DeepLinkParams looks up.
 */
package deeplink2

interface DeepLinkKey {
    val key: String

    enum class DeepLinkFullKey(override val key: String): DeepLinkKey {
        VARIANT("variant"),
        TAB("tab"),
        TAG("tag"),
        THEME("theme")
    }

    enum class DeepLinkTabItemKey(override val key: String): DeepLinkKey {
        TAB("tab"),
        ITEM_ID("id")
    }

    enum class DeepLinkPartKey(override val key: String): DeepLinkKey {
        TAG("tag"),
        THEME("theme")
    }
}
