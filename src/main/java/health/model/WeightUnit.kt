package health.model

/**
 * Weight units, with UNKNOWN for anything other than LB or KG.
 */
enum class WeightUnit {
    LB, KG, UNKNOWN
}
