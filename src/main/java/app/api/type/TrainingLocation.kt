package app.api.type

enum class TrainingLocation(override val rawValue: String) : g5.f_2 {
    HOME(rawValue = "home"),
    GYM(rawValue = "gym"),
    /**
     * HOMEGYM is its own constant, with raw "homegym" and no separator.
     */
    HOMEGYM(rawValue = "homegym"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
    }
}
