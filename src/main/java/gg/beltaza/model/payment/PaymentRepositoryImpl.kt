/*
 * Wraps the payment API for paying orders, listing payment systems, buying products, applying
 * promo codes and tipping, mostly as direct pass-throughs. Fees are computed locally from a
 * payment system's modifier and id. A purchase also refreshes the user when one is loaded. Promo
 * code lookups turn API outcomes into typed errors.
 */
package gg.beltaza.model.payment

import android.util.Log
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.model.promocode.ApplyPromoCodeMessageError
import gg.beltaza.model.promocode.ApplyPromoCodeNotFoundError
import gg.beltaza.model.promocode.ApplyPromoCodeResponse
import gg.beltaza.model.user.Region
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiService
import app.payment.PaymentApi
import app.payment.PaymentSystem
import purchase.PurchaseRequest
import retrofit2.HttpException
import tips.TipRequest
import tips.TipResponse
import user.model.UserRepository

internal class PaymentRepositoryImpl(
    private val api: ApiService,
    private val userRepository: UserRepository
) : PaymentApi {
    override suspend fun payUnpaidOrder(token: String): BuyProductResponse = api.payOrder(token)

    /**
     * Only the map's values are kept, in the map's iteration order.
     */
    override suspend fun getPaymentSystems(): List<PaymentSystem> = api.getPaymentSystems().idToData.values.toList()

    /**
     * With a modifier, the fee grosses price up so that taking modifier percent off the total
     * leaves price, plus 0.07 for system id 5 when the modifier is positive; without one, system 5
     * pays 4.5 percent (price 100 gives 4.5) and others pay nothing.
     */
    override fun calculateFee(paymentSystem: PaymentSystem, price: Double): Double {
        val multiplyModifier = paymentSystem.mulModifier
        val paymentSystemId = paymentSystem.systemId
        if (multiplyModifier != null) {
            val priceWithModifier = price / (1 - multiplyModifier / 100) - price
            return if (paymentSystemId == 5 && multiplyModifier > 0) priceWithModifier + 0.07 else priceWithModifier
        }
        return if (paymentSystemId == 5) price * 0.045 else 0.0
    }

    override suspend fun buyProduct(productId: Int, purchase: PurchaseRequest): BuyProductResponse {
        // The refresh runs only after the purchase call returns; if buyProduct throws, no refresh
        // happens.
        val result = api.buyProduct(productId, purchase)
        // When an old session exists it is cleared after the purchase; failures are only logged.
        if (userRepository.user.value != null) {
            withContext(Dispatchers.IO) {
                try {
                    userRepository.refreshUser()
                } catch (e: Exception) {
                    Log.i("PaymentRepository", e.message ?: e.toString())
                }
            }
        }
        return result
    }

    override suspend fun applyPromoCode(promoCode: String, region: Region, productId: Int): ApplyPromoCodeResponse {
        try {
            val response = api.getPromoCodeInfo(promoCode, productId.toString(), region.code)
            // A response carrying a message is rejected; this error is not an HttpException, so it
            // escapes the catch below.
            if (response.message != null) {
                throw ApplyPromoCodeMessageError(response.message)
            }

            return response
        } catch (e: HttpException) {
            when (e.code()) {
                404 -> {
                    throw ApplyPromoCodeNotFoundError()
                }

                else -> throw e
            }
        }
    }

    override suspend fun leaveTip(orderId: String, request: TipRequest): TipResponse {
        return api.leaveTip(orderId, request)
    }
}
