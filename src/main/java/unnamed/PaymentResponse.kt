/*
 * Immutable payment record; its nested Price carries currency, display text and numeric amount.
 */
package unnamed

data class PaymentResponse(
    val amount: Int,
    val id: Int,
    val payment_method: String,
    val price: Price,
    val type: String,
    val uid: String
)
