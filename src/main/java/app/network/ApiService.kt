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

import okhttp3.ResponseBody as c0_2

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * Some paths begin with "/" and others do not. Under standard URL resolution, a leading slash
 * resolves from the host root and drops any base path, so keep each path as written.
 */
interface ApiService : NetworkAddress {
    /**
     * Same endpoint as getProduct; this variant returns the untyped JSON object.
     */
    @f_2("api/shop/product/{id}")
    suspend fun getProductRaw(@s_2("id") productId: Int): JsonObject

    @f_2("api/shop/product/{id}")
    suspend fun getProduct(@s_2("id") productId: Int): ProductDetails

    @f_2("api/shop/tag/categories")
    suspend fun getCategories(): List<Category>

    /**
     * Games arrive as a JSON object keyed by string, not as a list.
     */
    @f_2("api/shop/list/game")
    suspend fun getGames(): Map<String, Game>

    @f_2("api/shop/product/search")
    suspend fun searchProductsByParams(
        @t_2("search") search: String,
        @t_2("region") region: Int,
        @t_2("params_by_game") paramsByGame: String,
        @t_2("limit") limit: Int
    ): SearchProductsResponse

    @f_2("/api/shop/list/app/transaction_payment_system")
    suspend fun getPaymentSystems(): PaymentSystemsListResponse

    @o_2("/shop/user/logout")
    suspend fun logout()

    @f_2("shop/user")
    suspend fun getUser(): JsonObject

    @o_2("shop/user/login")
    suspend fun login(@a_2 body: SignInRequest): SignInResponse

    @o_2("shop/user/register")
    suspend fun register(@a_2 body: SignUpRequest): SignUpResponse

    @o_2("/shop/user/reset_password")
    suspend fun resetPassword(@a_2 password: CreatePasswordRequest)

    /**
     * Same edit endpoint as updateUser; this call sends a push-token body and returns
     * nothing.
     */
    @o_2("/shop/user/edit")
    suspend fun editUser(@a_2 body: UpdatePushToken)

    @o_2("/shop/user/send_reset_password_link")
    suspend fun sendResetPasswordLink(@a_2 email: ResetPasswordLinkRequest): c0_2

    /**
     * Shares its path with loginWithDiscord. Only the "code" query parameter on that call tells
     * the two requests apart.
     */
    @f_2("shop/user/login/discord")
    suspend fun getDiscordLoginUrl(): DiscordLinkResponse

    @f_2("shop/user/login/discord")
    suspend fun loginWithDiscord(@t_2("code") code: String): User

    @f_2("shop/user/login/google")
    suspend fun loginWithGoogle(@t_2("token") token: String): User

    @f_2("api/shop/product/list")
    suspend fun searchProducts(
        @t_2("search") search: String,
        @t_2("with_game") withGame: Int,
        @t_2("region") region: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): ProductListResponseWrapper

    @f_2("api/shop/product/list")
    suspend fun listProductsByTag(
        @t_2("with_game") withGame: Int,
        @t_2("tag") tagId: Int?,
        @t_2("region") region: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): ProductListResponseWrapper

    @f_2("api/shop/order/{orderId}")
    suspend fun getOrder(@s_2("orderId") orderId: String): Order

    @f_2("api/shop/region/from-request")
    suspend fun getRegionFromRequest(): RegionResponse

    /**
     * The code goes in the path; the product id and the region go as query parameters.
     */
    @f_2("/api/shop/promocodes/info/{code}")
    suspend fun getPromoCodeInfo(
        @s_2("code") code: String,
        @t_2("pid") id: String,
        @t_2("region_id") region: Int
    ): ApplyPromoCodeResponse

    @o_2("/api/shop/order/{orderId}/leave-tip")
    suspend fun leaveTip(
        @s_2("orderId") orderId: String,
        @a_2 request: TipRequest
    ): TipResponse

    @o_2("/api/shop/product/{productId}/buy")
    suspend fun buyProduct(
        @s_2("productId") productId: Int,
        @a_2 request: PurchaseRequest
    ): BuyProductResponse

    @o_2("/api/shop/order/{orderId}/pay")
    suspend fun payOrder(@s_2("orderId") orderId: String): BuyProductResponse

    /**
     * Posts to the same edit endpoint as editUser with a password-change body, and parses the
     * reply as User.
     */
    @o_2("/shop/user/edit")
    suspend fun updateUser(@a_2 body: ChangePasswordRequest): User

    /**
     * include_messages is passed as an Int, not a Boolean.
     */
    @f_2("/shop/user/notifications")
    suspend fun getNotifications(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("include_messages") includeMessages: Int
    ): List<Notification>

    /**
     * These members have no endpoint annotation, so they are not request methods.
     */
    fun baseUrl(): String

    fun resolveUrl(path: String?): String?

    fun getSavedCookies(): HashSet<String>

}
