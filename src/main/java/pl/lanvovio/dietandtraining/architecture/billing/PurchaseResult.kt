/*
 * Wraps an optional purchase, and exists reports whether one is present.
 */
package pl.lanvovio.dietandtraining.architecture.billing

class PurchaseResult(val purchase: PurchaseModel? = null) {

    fun exists(): Boolean {
        return purchase != null
    }
}
