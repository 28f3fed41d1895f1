package notification

/**
 * The keys a push message carries in its data. The messaging service passes them on as extras of
 * the intent that opens the app; the dashboard and the deep link use case read them from there.
 */
enum class NotificationParameter(val key: String) {
    TAB("tab"),
    URL("url"),
    TITLE("title"),
    ITEM_ID("id"),
    SUBSCREEN("subscreen"),
    DEEP_LINK("deep_link"),
    PARAMETERS("parameters")
}
