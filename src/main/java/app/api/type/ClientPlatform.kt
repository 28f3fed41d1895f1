package app.api.type

enum class ClientPlatform(override val rawValue: String) : g5.f_2 {
    /**
     * Raw values are lowercase: the rawValue of WEB is "web".
     */
    WEB(rawValue = "web"),
    MOBILE(rawValue = "mobile"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
    }
}
