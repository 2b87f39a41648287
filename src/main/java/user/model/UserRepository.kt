package user.model

import androidx.lifecycle.z_2
import app.order.Order
import gg.beltaza.presentation.create_password.CreatePasswordInput

/**
 * Suspend members must be called from a coroutine. getSessionToken, getDeviceId,
 * getCreatePasswordInput and getPushToken may return null.
 */
interface UserRepository {

    suspend fun fetchUser(uuid: String): User

    suspend fun fetchOrders(uuid: String): Order

    suspend fun updateUser(uuid: String): User

    suspend fun getEmail(): String

    suspend fun clearSession()

    fun getSessionToken(): String?

    fun getDeviceId(): String?

    fun setLanguage(locale: String?)

    fun getViewModelStore(): z_2

    fun getCreatePasswordInput(): CreatePasswordInput?

    suspend fun register(email: String, password: String)

    suspend fun deleteItem(id: Int)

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

    fun setNotificationsEnabled(enabled: Boolean)

    suspend fun getPushToken(): String?

    suspend fun updatePassword(oldPassword: String, newPassword: String): Int
}
