/*
 * Holds cached product variants and SKU details with the time they were taken, and can be
 * serialized for preference storage; isValid checks the snapshot's age.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import app.billing.ProductVariant
import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

data class ProductsSnapshot(
    val timestamp: Long,
    val productVariants: List<ProductVariant>,
    val skuDetails: List<SkuDetailsModel>
) : Serializable {

    // A snapshot stays valid for less than two hours
    fun isValid(): Boolean {
        // timestamp is read as UTC epoch seconds, and until truncates to whole hours, so 1h59m
        // gives 1 (valid) while 2h gives 2 (invalid).
        val today = LocalDateTime.now()
        val timestamp = LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC)
        return timestamp.until(today, ChronoUnit.HOURS) < 2L
    }

}
