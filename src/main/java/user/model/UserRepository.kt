/*
 * Declares account operations on top of UserSession: sign-in through a Google token, a Discord
 * code or email and password, sign-up, password reset and change, notification paging, push token
 * registration and guest email storage. Only the guest email accessors, getCurrentUserJson and
 * isSignedIn are non-suspending.
 */
package user.model

import app.order.Order
import app.notification.model.Notification
import gg.beltaza.presentation.create_password.CreatePasswordInput

/**
 * Suspend members must be called from a coroutine. getGuestPurchaseEmail, getCurrentUserJson and
 * getCreatePasswordInput may return null.
 */
interface UserRepository : UserSession {

    suspend fun signInWithGoogle(token: String): User

    suspend fun getOrder(orderId: String): Order

    suspend fun signInWithDiscord(code: String): User

    suspend fun fetchUserJson(): String

    suspend fun refreshUser()

    fun getGuestPurchaseEmail(): String?

    fun getCurrentUserJson(): String?

    fun setGuestPurchaseEmail(email: String?)

    suspend fun signInWithEmail(email: String, password: String)

    /**
     * offset defaults to 0, so callers that pass only limit read from the start of the list.
     */
    suspend fun getNotifications(limit: Int, offset: Int = 0): List<Notification>

    suspend fun updatePushToken(token: String, fingerprint: String)

    suspend fun sendResetPasswordLink(email: String)

    suspend fun getResetPasswordToken(email: String): String

    suspend fun resetPassword(email: String, password: String, token: String)

    /**
     * changePassword returns the User, while signInWithEmail returns nothing.
     */
    suspend fun changePassword(password: String, newPassword: String): User
    suspend fun logout()

    fun isSignedIn(): Boolean

    suspend fun getDiscordAuthUrl(): String

    /**
     * Returns a nullable Int, unlike the sign-in methods, which return a User or nothing.
     */
    suspend fun signUp(email: String, password: String): Int?
}
