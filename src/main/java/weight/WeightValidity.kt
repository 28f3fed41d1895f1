package weight

/**
 * Result of a weight range check; INVALID marks an unsupported unit.
 */
enum class WeightValidity {
    VALID,
    TOO_LOW,
    TOO_HIGH,
    INVALID
}
