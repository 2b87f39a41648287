/*
 * Holds the payment screen's state (chosen system, typed email, applied promo code,
 * password-creation input) and turns it into purchase and tip requests. createOrder first checks
 * the email. It then builds the customs JSON text by hand from the user agent, fixed advertising
 * keys, install referrer details and any order meta, and sends the purchase. Finally it reads the
 * returned link to prepare password creation. A code is sent only if applyPromocode succeeded
 * before createOrder, because createOrder reads appliedPromocode. The report functions send
 * analytics events and add the email only when the user has one.
 */
package gg.beltaza.presentation.payment_details

import android.net.Uri
import android.util.Patterns

import androidx.lifecycle.ViewModel

import gg.beltaza.model.order.PaymentOptionsData
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.model.promocode.ApplyPromoCodeResponse as ApplyPromocodeResponse
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.presentation.create_password.CreatePasswordInput

import app.analytics.AnalyticsTracker
import app.network.ApiService
import app.payment.PaymentApi
import app.payment.PaymentSystem

import region.RegionController

import referrer.InstallReferrerHandler

import user.model.UserRepository

import unnamed.PaymentDetailsParams

import java.text.NumberFormat

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

import org.apache.commons.text.StringEscapeUtils

import tips.TipRequest
import tips.TipResponse
import purchase.PurchaseRequest

@OptIn(ExperimentalSerializationApi::class)
class PaymentDetailsViewModel(
    val paymentRepository: PaymentApi,
    val userRepository: UserRepository,
    val regionController: RegionController,
    private val analytics: AnalyticsTracker,
    private val installReferrerHandler: InstallReferrerHandler,
    val api: ApiService
) : ViewModel() {
    /********************************************************************************************************
     * PUBLIC PROPERTIES
     ********************************************************************************************************/
    var selectedPaymentSystem: PaymentSystem? = null
    /**
     * Typed email, used only when the user repository holds no email.
     */
    var email: String? = null
    /**
     * Replaced on each successful applyPromocode. While it is null, the purchase request carries
     * no promo code.
     */
    var appliedPromocode: ApplyPromocodeResponse? = null
    /**
     * Rewritten by every createOrder. It is non-null only when the purchase link carried both
     * email and beltaza_token.
     */
    var createPasswordInput: CreatePasswordInput? = null
    /**
     * The region is read once at construction, so later region changes do not alter this format.
     */
    val currencyFormat = NumberFormat.getCurrencyInstance().apply {
        currency = regionController.region.currency
    }

    /********************************************************************************************************
     * PRIVATE PROPERTIES
     ********************************************************************************************************/
    private val json = Json {
        // Unknown keys in payment options are skipped, and absent nullable fields decode as null.
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /********************************************************************************************************
     * PUBLIC FUNCTIONS
     ********************************************************************************************************/
    suspend fun applyPromocode(promocode: String, productId: Int) {
        // If the call throws, the assignment is skipped and the previous code stays applied.
        appliedPromocode = paymentRepository.applyPromoCode(
            code = promocode,
            region = regionController.region,
            productId = productId,
        )
    }

    /**
     * Malformed or mismatched JSON yields null and a printed message, not an exception.
     */
    fun parsePaymentOptions(string: String): PaymentOptionsData? = try {
        json.decodeFromString(PaymentOptionsData.serializer(), string)
    } catch (error: Exception) {
        println(error.message)
        null
    }

    suspend fun createOrder(
        productId: Int,
        paymentOptions: PaymentOptionsData,
        paymentSystemId: Int,
        platform: String?
    ) : Pair<BuyProductResponse, String> {
        // Picks the repository email when present, otherwise the typed one. savedEmail alone would
        // yield the same value.
        val email = if (hasSavedEmail()) savedEmail else this.email
        // Empty or null email and a pattern mismatch throw different errors, so the caller can
        // tell them apart.
        if (email.isNullOrEmpty()) {
            throw PaymentMissingEmailError()
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw PaymentInvalidEmailError()
        }

        val command = paymentOptions.orderData
        val connectionInfo = System.getProperty("http.agent")
        // The advertisingParams object is left open, so the referrer fields appended next land
        // inside it, and the brace in custom closes it.
        val advertisingParams = "\"advertisingParams\":{\"_ga\":\"GA_CLIENT_ID\",\"_fbp\":\"FBP_ID\""
        var androidParams = ""
        // Without referrer details, advertisingParams holds only its two fixed keys.
        installReferrerHandler.getReferrerDetails()?.also { referrer ->
            androidParams += ",\"install_referrer\":${jsonString(referrer.installReferrer)}"
            androidParams += ",\"referrer_click_timestamp_seconds\":${jsonString(referrer.referrerClickTimestampSeconds)}"
            androidParams += ",\"install_begin_timestamp_seconds\":${jsonString(referrer.installBeginTimestampSeconds)}"
            androidParams += ",\"google_play_instant\":${jsonString(referrer.googlePlayInstantParam)}"
            androidParams += ",\"referrer_click_timestamp_server_seconds\":${jsonString(referrer.referrerClickTimestampServerSeconds)}"
            androidParams += ",\"install_begin_timestamp_server_seconds\":${jsonString(referrer.installBeginTimestampServerSeconds)}"
            androidParams += ",\"install_version\":${jsonString(referrer.installVersion)}"
        }
        // The outer object is still open here, and each branch below closes it. Example: with no
        // referrer and no meta the result is
        // {"connectionInfo":{"userAgent":"…"},"advertisingParams":{"_ga":"GA_CLIENT_ID","_fbp":"FBP_ID"}}.
        var custom = "{\"connectionInfo\":{\"userAgent\":${jsonString(connectionInfo)}},$advertisingParams$androidParams}"
        command.meta?.also {
            // An empty meta adds nothing but the closing brace.
            custom = if (it.toString() == "{}") {
                buildString {
                    append(custom)
                    append("}")
                }
            } else {
                // Merges the customs object's fields into the still open outer object
                val customs = StringEscapeUtils.escapeJava(it.toString()).removePrefix("{")
                // Escaping each part and unescaping the joined text gives back custom, a comma and
                // the meta text. Example: meta {"a":1} becomes "a":1}, and its brace closes the
                // outer object.
                val meta = StringEscapeUtils.escapeJava(custom) + "," + customs
                StringEscapeUtils.unescapeJava(meta)
            }
        } ?: run {
            // No meta at all, so just close the outer object.
            custom = buildString {
                append(custom)
                append("}")
            }
        }

        val request = PurchaseRequest(
            orderData = command,
            email = email,
            paymentSystemId = paymentSystemId,
            regionId = regionController.region.id,
            customs = custom,
            platform = platform,
            promocode = appliedPromocode?.promoCode?.code
        )
        val response = paymentRepository.buyProduct(productId, request)
        // A password is required only when the link has both an email and a beltaza_token query
        // parameter.
        val uri = Uri.parse(response.link)
        var passwordInput: CreatePasswordInput? = null
        val emailFromUri = uri.getQueryParameter("email")
        if (emailFromUri != null) {
            val passwordToken = uri.getQueryParameter("beltaza_token")
            if (passwordToken != null) {
                userRepository.setPasswordRequired(true)
                passwordInput = CreatePasswordInput(emailFromUri, passwordToken, response.orderId)
            }
        }
        // Reset on every order, so no value from an earlier order survives.
        createPasswordInput = passwordInput

        // Returns the email actually sent, after validation.
        return Pair(response, email)
    }

    fun hasSavedEmail(): Boolean {
        return userRepository.user.value?.email != null
    }

    val savedEmail: String? get() {
        // Falls back to the typed email when the repository has none.
        return userRepository.user.value?.email ?: email
    }

    /**
     * The tip amount is the payload's total price, charged for the current region.
     */
    suspend fun leaveTips(payload: LeaveTipsWebviewPayload, paymentSystemId: Int): TipResponse {
        return paymentRepository.leaveTip(
            payload.orderId,
            TipRequest(
                amount = payload.totalPrice,
                regionId = regionController.region.id,
                paymentSystemId = paymentSystemId
            )
        )
    }

    /**
     * Email, category name and game name are added only when present, so the event's keys vary.
     */
    fun reportProceedToPayment(params: PaymentDetailsParams, cost: Double) {
        val eventParams = hashMapOf<String, Any>(
            "item name" to (params.product.title),
            "cost" to (cost),
        )
        userRepository.user.value?.email?.also { eventParams["email"] = it }
        params.category?.also { eventParams["category name"] = it.title }
        params.game?.also { eventParams["game name"] = it.title }
        analytics.reportEvent("stage3_proceed_to_payment", eventParams)
    }

    /**
     * Turns value.toString() into a quoted, escaped JSON string literal. A null value becomes
     * "null" in quotes, not a JSON null.
     */
    private fun jsonString(value: Any?): String = JsonPrimitive(value.toString()).toString()

    /**
     * The event carries the cost, plus the email only when the user has one.
     */
    fun reportProceedToTips(tips: LeaveTipsWebviewPayload) {
        val params = hashMapOf<String, Any>(
            "cost" to (tips.totalPrice),
        )
        userRepository.user.value?.email?.also { params["email"] = it }
        analytics.reportEvent("stage3_proceed_to_tips", params)
    }
}
