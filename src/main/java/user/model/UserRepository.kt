package user.model

import app.order.Order
import app.notification.model.Notification
import gg.beltaza.presentation.create_password.CreatePasswordInput

/**
 * Suspend members must be called from a coroutine. getSessionToken, getDeviceId and
 * getCreatePasswordInput may return null.
 */
interface UserRepository : UserSession {

    suspend fun fetchUser(uid: String): User

    suspend fun fetchOrders(uuid: String): Order

    suspend fun updateUser(uid: String): User

    suspend fun getEmail(): String

    suspend fun clearSession()

    fun getSessionToken(): String?

    fun getDeviceId(): String?

    fun setLanguage(locale: String?)

    suspend fun register(email: String, password: String)

    suspend fun deleteItem(id: Int, offset: Int = 0): List<Notification>

    suspend fun changeEmail(email: String, confirmationCode: String)

    suspend fun resendCode(email: String)

    suspend fun verifyCode(code: String): String

    suspend fun resetPassword(email: String, code: String, password: String)

    /**
     * login returns the User, while register returns nothing.
     */
    suspend fun login(email: String, password: String): User
    suspend fun logout()

    fun isNotificationsEnabled(): Boolean

    suspend fun getDiscordAuthUrl(): String

    suspend fun updatePassword(email: String, password: String): Int?
}
