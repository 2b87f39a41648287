package app.payment

import gg.beltaza.model.promocode.ApplyPromoCodeResponse
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.model.user.Region
import xm.PurchaseRequest
import zm.PromoRequest
import zm.PromoResult

interface PaymentApi {
    suspend fun getPaymentSystems(): List<PaymentSystem>
    /**
     * The result is typed Any, so callers must check or cast it.
     */
    suspend fun fetchToken(clientSecret: String): Any
    suspend fun buyProduct(productId: Int, purchaseRequest: PurchaseRequest): BuyProductResponse
    suspend fun applyPromoCode(
        promoCode: String,
        region: Region,
        systemId: Int
    ): ApplyPromoCodeResponse

    /**
     * This is not a suspend function, so it cannot call the suspending members above.
     */
    fun calculatePrice(paymentSystem: PaymentSystem, selectedProductAmount: Double): Double
    suspend fun getQuote(
        productCode: String,
        promoRequest: PromoRequest,
    ): PromoResult
}
