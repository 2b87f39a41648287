/*
 * Declares the backend HTTP calls as Retrofit suspend functions, each annotation giving the verb
 * and path. Retrofit appends a path without a leading slash to the base URL's own path, while a
 * leading slash resolves from the host root and drops that path. Arguments are placed by their
 * annotations: @Path fills a braced segment, @Query adds a query parameter and @Body is encoded as
 * the request body. Several calls share a path and differ only in arguments or in how the reply is
 * decoded.
 */
package app.network

import user.model.UpdatePushToken
import user.model.User
import app.user.ChangePasswordRequest
import app.model.password.CreatePasswordRequest
import region.RegionResponse
import app.resetpassword.ResetPasswordLinkRequest
import app.signin.model.DiscordLinkResponse
import app.signin.model.SignInRequest
import app.signin.model.SignInResponse
import signup.SignUpRequest
import signup.SignUpResponse
import app.notification.model.Notification
import app.order.Order
import app.payment.PaymentSystemsListResponse
import purchase.PurchaseRequest
import search.SearchProductsResponse
import tips.TipRequest
import tips.TipResponse

import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.model.product.ProductDetails
import gg.beltaza.model.product.ProductListResponseWrapper
import gg.beltaza.model.promocode.ApplyPromoCodeResponse

import java.util.HashSet

import kotlinx.serialization.json.JsonObject

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService : NetworkAddress {
    /**
     * Same endpoint as getProduct, but the reply is kept as an untyped JsonObject instead of being
     * decoded into ProductDetails.
     */
    @GET("api/shop/product/{id}")
    suspend fun getProductRaw(@Path("id") productId: Int): JsonObject

    @GET("api/shop/product/{id}")
    suspend fun getProduct(@Path("id") productId: Int): ProductDetails

    @GET("api/shop/tag/categories")
    suspend fun getCategories(): List<Category>

    /**
     * Games arrive as a JSON object keyed by string, so they decode into a map rather than a list.
     */
    @GET("api/shop/list/game")
    suspend fun getGames(): Map<String, Game>

    /**
     * All four query values are required here, unlike the nullable tag of listProductsByTag.
     */
    @GET("api/shop/product/search")
    suspend fun searchProductsByParams(
        @Query("search") search: String,
        @Query("region") region: Int,
        @Query("params_by_game") paramsByGame: String,
        @Query("limit") limit: Int
    ): SearchProductsResponse

    @GET("/api/shop/list/app/transaction_payment_system")
    suspend fun getPaymentSystems(): PaymentSystemsListResponse

    /**
     * With a Unit result the caller only learns success, or gets an exception on a failed call.
     */
    @POST("/shop/user/logout")
    suspend fun logout()

    /**
     * The user is returned as a raw JsonObject, while the Discord and Google logins decode a typed
     * User.
     */
    @GET("shop/user")
    suspend fun getUser(): JsonObject

    @POST("shop/user/login")
    suspend fun login(@Body body: SignInRequest): SignInResponse

    @POST("shop/user/register")
    suspend fun register(@Body body: SignUpRequest): SignUpResponse

    @POST("/shop/user/reset_password")
    suspend fun resetPassword(@Body password: CreatePasswordRequest)

    /**
     * Same edit endpoint as updateUser; this call sends a push-token body and returns
     * nothing.
     */
    @POST("/shop/user/edit")
    suspend fun editUser(@Body body: UpdatePushToken)

    /**
     * The reply is handed back as a raw ResponseBody, with no model decoding.
     */
    @POST("/shop/user/send_reset_password_link")
    suspend fun sendResetPasswordLink(@Body email: ResetPasswordLinkRequest): ResponseBody

    /**
     * Shares its path with loginWithDiscord; without the code query the reply decodes as
     * DiscordLinkResponse, with it as a User.
     */
    @GET("shop/user/login/discord")
    suspend fun getDiscordLoginUrl(): DiscordLinkResponse

    @GET("shop/user/login/discord")
    suspend fun loginWithDiscord(@Query("code") code: String): User

    @GET("shop/user/login/google")
    suspend fun loginWithGoogle(@Query("token") token: String): User

    /**
     * Shares the list endpoint with listProductsByTag; offset and limit page the results, for
     * example offset 20 with limit 10 asks for the third page of ten.
     */
    @GET("api/shop/product/list")
    suspend fun searchProducts(
        @Query("search") search: String,
        @Query("with_game") withGame: Int,
        @Query("region") region: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ProductListResponseWrapper

    /**
     * Retrofit omits a query parameter whose value is null, so a null tagId sends no tag filter at
     * all.
     */
    @GET("api/shop/product/list")
    suspend fun listProductsByTag(
        @Query("with_game") withGame: Int,
        @Query("tag") tagId: Int?,
        @Query("region") region: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ProductListResponseWrapper

    @GET("api/shop/order/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String): Order

    @GET("api/shop/region/from-request")
    suspend fun getRegionFromRequest(): RegionResponse

    /**
     * The code goes into the path, while pid and region_id go into the query string.
     */
    @GET("/api/shop/promocodes/info/{code}")
    suspend fun getPromoCodeInfo(
        @Path("code") code: String,
        @Query("pid") id: String,
        @Query("region_id") region: Int
    ): ApplyPromoCodeResponse

    @POST("/api/shop/order/{orderId}/leave-tip")
    suspend fun leaveTip(
        @Path("orderId") orderId: String,
        @Body request: TipRequest
    ): TipResponse

    /**
     * The product is addressed by an Int id, while order calls use a String id.
     */
    @POST("/api/shop/product/{productId}/buy")
    suspend fun buyProduct(
        @Path("productId") productId: Int,
        @Body request: PurchaseRequest
    ): BuyProductResponse

    @POST("/api/shop/order/{orderId}/pay")
    suspend fun payOrder(@Path("orderId") orderId: String): BuyProductResponse

    /**
     * Shares the edit endpoint with editUser but decodes the reply as the updated User.
     */
    @POST("/shop/user/edit")
    suspend fun updateUser(@Body body: ChangePasswordRequest): User

    /**
     * Paged by offset and limit; include_messages is sent as an Int.
     */
    @GET("/shop/user/notifications")
    suspend fun getNotifications(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("include_messages") includeMessages: Int
    ): List<Notification>

    /**
     * baseUrl, resolveUrl and getSavedCookies carry no HTTP annotation, so they are not endpoint
     * declarations.
     */
    fun baseUrl(): String

    fun resolveUrl(path: String?): String?

    fun getSavedCookies(): HashSet<String>

}
