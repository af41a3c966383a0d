/*
 * Callbacks reporting a created order, a verified payment or a failure.
 */
package app.payment

interface PaymentCallback {
    fun onOrderCreated(orderId: String, amount: Long)
    fun onPaymentVerified(transactionId: String, price: Long)
    fun onPaymentFailed(message: String)
}
