/*
 * Immutable price value pairing a Double amount with currency and preformatted display text.
 */
package unnamed

data class Price(
    val currency: String,
    val formatted_price: String,
    val price: Double
)
