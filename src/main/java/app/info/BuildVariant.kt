package app.info

class BuildVariant {
    // Flavor and build type values built into this variant
    companion object FlavorChecks {
        fun isRelease() = "release" == "release"
        fun isDebug() = "release" == "debug"
        /**
         * Passing true makes contains ignore case, so any casing matches.
         */
        fun isGwj() = "maxxGoogle".contains("gwj", true)
        fun isMaxx() = "maxxGoogle".contains("maxx", true)
        fun isGoogle() = "maxxGoogle".contains("google", true)
        fun isGenerated() = "maxxGoogle".contains("generated", true)
    }
}
