package offline

/**
 * A mutation waiting in OfflineStore: its JSON form and the class to read it back into.
 */
data class OfflineMutation(
    val id: String,
    val json: String,
    val clazzName: String
)
