/*
 * Declares the payment operations the app calls. Every member is a suspending call that returns a
 * response model, except one synchronous fee calculation.
 */
package app.payment

import gg.beltaza.model.promocode.ApplyPromoCodeResponse
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.model.user.Region
import purchase.PurchaseRequest
import tips.TipRequest
import tips.TipResponse

interface PaymentApi {
    suspend fun getPaymentSystems(): List<PaymentSystem>
    /**
     * Asks for a new payment page for an order that was left unpaid.
     */
    suspend fun payUnpaidOrder(orderId: String): BuyProductResponse
    suspend fun buyProduct(productId: Int, purchaseRequest: PurchaseRequest): BuyProductResponse
    suspend fun applyPromoCode(
        code: String,
        region: Region,
        productId: Int
    ): ApplyPromoCodeResponse

    /**
     * This is the only non-suspending member, so a fee can be worked out from a PaymentSystem and
     * an amount without a coroutine.
     */
    fun calculateFee(paymentSystem: PaymentSystem, selectedProductAmount: Double): Double
    suspend fun leaveTip(
        orderId: String,
        request: TipRequest,
    ): TipResponse
}
