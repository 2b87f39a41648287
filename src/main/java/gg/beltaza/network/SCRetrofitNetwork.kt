/*
 * Implements ApiService by forwarding every suspend call, unchanged, to a Retrofit proxy generated
 * from the same interface, so paths and parameters come from ApiService's annotations. The proxy
 * runs over an OkHttp client whose two cookie interceptors receive the given SharedPreferences. It
 * decodes JSON with a lenient kotlinx.serialization setup. Only the URL helpers and
 * getSavedCookies work locally, reusing baseUrl and the same preferences. Errors raised by
 * Retrofit, such as HTTP or I/O failures, reach callers as thrown exceptions because no call
 * catches them.
 */
package gg.beltaza.network

import android.content.SharedPreferences
import app.network.ApiService
import app.network.CookieSendInterceptor
import app.network.PlatformInterceptor
import app.network.SetCookieInterceptor
import app.notification.model.Notification
import app.order.Order
import app.payment.PaymentSystemsListResponse
import app.signin.model.DiscordLinkResponse
import app.signin.model.SignInRequest
import app.signin.model.SignInResponse
import app.model.password.CreatePasswordRequest
import app.user.ChangePasswordRequest
import app.resetpassword.ResetPasswordLinkRequest
import tips.TipRequest
import tips.TipResponse
import search.SearchProductsResponse
import purchase.PurchaseRequest
import region.RegionResponse
import signup.SignUpRequest
import signup.SignUpResponse
import user.model.UpdatePushToken
import user.model.User
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.model.product.ProductDetails
import gg.beltaza.model.product.ProductListResponseWrapper
import gg.beltaza.model.promocode.ApplyPromoCodeResponse
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.net.URL
import java.util.HashSet

class SCRetrofitNetwork(
    private val sharedPreferences: SharedPreferences
) : ApiService {
    /**
     * Shared by the Retrofit base URL and resolveUrl, so both change together.
     */
    // The system property gg.beltaza.baseUrl points the app at another server (e.g. a loopback
    // stand-in); without it the shipped address is used.
    private val baseUrl: String = System.getProperty("gg.beltaza.baseUrl") ?: "https://shop.example"
    /**
     * Built once per instance. Retrofit.Builder rejects a base URL whose path does not end in a
     * slash, so an overriding property that has a path needs one.
     */
    private val api = Retrofit.Builder()
        .baseUrl(URL(baseUrl))
        .client(OkHttpClient.Builder().apply {
            // Application interceptors run in the order added, so logging sees each call first and
            // the cookie interceptors run innermost.
            addInterceptor(HttpLoggingInterceptor().apply{level = HttpLoggingInterceptor.Level.BASIC})
            addInterceptor(PlatformInterceptor())
            addInterceptor(CookieSendInterceptor(sharedPreferences))
            addInterceptor(SetCookieInterceptor(sharedPreferences))
        }.build())
        .addConverterFactory(Json { ignoreUnknownKeys = true
            // ignoreUnknownKeys lets responses carry fields the models lack. coerceInputValues
            // turns a null for a non-null property, or an unknown enum value, into the property's
            // default.
            coerceInputValues = true
            // Nulls are left out of encoded request bodies, and missing nullable fields decode as
            // null.
            explicitNulls = false}.asConverterFactory("application/json".toMediaType()))
        .build().create(ApiService::class.java)

    /**
     * Arguments are passed straight through in the same order; ApiService's annotations decide how
     * each one is sent.
     */
    override suspend fun searchProducts(
        search: String,
        page: Int,
        categoryId: Int,
        perPage: Int,
        sortField: Int
    ): ProductListResponseWrapper {
        return api.searchProducts(search, page, categoryId, perPage, sortField)
    }

    override suspend fun listProductsByTag(
        tagId: Int,
        categoryId: Int?,
        page: Int,
        perPage: Int,
        sortField: Int
    ): ProductListResponseWrapper {
        return api.listProductsByTag(tagId, categoryId, page, perPage, sortField)
    }

    override suspend fun searchProductsByParams(
        search: String,
        page: Int,
        servers: String,
        sortField: Int
    ): SearchProductsResponse {
        return api.searchProductsByParams(search, page, servers, sortField)
    }

    override suspend fun login(request: SignInRequest): SignInResponse {
        return api.login(request)
    }

    override suspend fun register(request: SignUpRequest): SignUpResponse {
        return api.register(request)
    }

    override suspend fun updateUser(request: ChangePasswordRequest): User {
        return api.updateUser(request)
    }

    /**
     * Returns nothing, so only a thrown exception signals failure.
     */
    override suspend fun resetPassword(request: CreatePasswordRequest) {
        api.resetPassword(request)
    }

    override suspend fun sendResetPasswordLink(request: ResetPasswordLinkRequest): ResponseBody {
        return api.sendResetPasswordLink(request)
    }

    override suspend fun leaveTip(email: String, promoRequest: TipRequest): TipResponse {
        return api.leaveTip(email,promoRequest)
    }

    override suspend fun getProduct(id: Int): ProductDetails {
        return api.getProduct(id)
    }

    /**
     * Takes the same id as getProduct, but the body comes back as a JsonObject with no mapping to
     * ProductDetails.
     */
    override suspend fun getProductRaw(id: Int): JsonObject {
        return api.getProductRaw(id)
    }

    override suspend fun getOrder(id: String): Order {
        return api.getOrder(id)
    }

    override suspend fun buyProduct(
        productId: Int,
        purchaseRequest: PurchaseRequest
    ): BuyProductResponse {
        return api.buyProduct(productId,purchaseRequest)
    }

    override suspend fun payOrder(orderId: String): BuyProductResponse {
        return api.payOrder(orderId)
    }

    override suspend fun getNotifications(
        page: Int,
        perPage: Int,
        opening: Int
    ): List<Notification> {
        return api.getNotifications(page, perPage, opening)
    }

    override suspend fun getCategories(): List<Category> {
        return api.getCategories()
    }

    /**
     * The map keys are the keys of the JSON object in the response.
     */
    override suspend fun getGames(): Map<String, Game>  {
        return api.getGames()
    }

    override suspend fun editUser(user: UpdatePushToken) {
        return api.editUser(user)
    }

    override suspend fun getDiscordLoginUrl(): DiscordLinkResponse {
        return api.getDiscordLoginUrl()
    }

    override suspend fun loginWithDiscord(code: String): User {
        return api.loginWithDiscord(code)
    }

    override suspend fun loginWithGoogle(idToken: String): User {
        return api.loginWithGoogle(idToken)
    }

    override suspend fun getPaymentSystems(): PaymentSystemsListResponse {
        return api.getPaymentSystems()
    }

    override suspend fun getUser(): JsonObject {
        return api.getUser()
    }

    override suspend fun getRegionFromRequest(): RegionResponse {
        return api.getRegionFromRequest()
    }

    override suspend fun getPromoCodeInfo(
        promoCode: String,
        productId: String,
        regionId: Int
    ): ApplyPromoCodeResponse {
        return api.getPromoCodeInfo(promoCode, productId, regionId )
    }

    override suspend fun logout() {
        return api.logout()
    }
    /**
     * Appends url to baseUrl + "/storage" with no separator added, so "/a.png" becomes baseUrl +
     * "/storage/a.png". The result is never null.
     */
    override fun resolveUrl(url: String?): String? {
        return "$baseUrl/storage$url"
    }

    /**
     * Both getters return the same field, so they cannot disagree.
     */
    override fun getBaseUrl(): String = baseUrl

    override fun baseUrl(): String = baseUrl

   /**
    * Reads the "appCookies" string set, or a new empty HashSet when none is stored. Under the
    * SharedPreferences contract, callers must not modify a stored set.
    */
   override fun getSavedCookies(): HashSet<String> {
        return sharedPreferences.getStringSet("appCookies", HashSet<String>()) as HashSet<String>
    }



}
