/*
 * Keeps the signed-in user in three places: a JSON copy in SharedPreferences, a decoded User in a
 * LiveData that callers observe, and the raw JSON string in memory. Construction restores the
 * LiveData from the stored JSON. Email sign-in, sign-up, Google, Discord and refreshUser each get
 * the user, pass its JSON through setCurrentUser, publish it and write it back to preferences,
 * while logout clears all three. setCurrentUser also drops the guest-purchase e-mail and the
 * create-password flag, so that guest state lasts only until a user is known.
 */
package gg.beltaza.model.user

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import user.model.User
import user.model.UpdatePushToken
import user.model.UserRepository

import app.network.ApiService
import app.order.Order
import app.resetpassword.ResetPasswordLinkRequest as ResetPasswordRequest
import app.signin.model.SignInRequest
import app.model.password.CreatePasswordRequest
import app.user.ChangePasswordRequest

import gg.beltaza.model.user.signup.SignUpEmailExistsException
import gg.beltaza.model.user.signup.SignUpIncorrectEmailException
import gg.beltaza.model.user.signup.SignUpUnknownException
import gg.beltaza.presentation.create_password.CreatePasswordInput

import signup.SignUpRequest

import kotlinx.serialization.builtins.nullable

class UserRepositoryImpl(
    private val networkApi: ApiService,
    private val preferences: SharedPreferences,
) : UserRepository {


    /**
     * Raw JSON of the last user fetched or signed in; init does not fill it, so it stays null
     * after a restart until a network call sets it.
     */
    private var currentUser: String? = null
    /**
     * ignoreUnknownKeys lets server responses carry fields that User does not declare.
     */
    private val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

    private val userLiveData = MutableLiveData<User?>()

    init {
        val user = try {
            // A missing key is read as "{}", the same value logout writes; any decode failure is
            // caught and leaves the user null, so isSignedIn reports false.
            val userString = preferences.getString(KEY_USER, "{}") ?: "{}"
            json.decodeFromString(User.serializer().nullable, userString)
        } catch (e: Exception) {
            null
        }
        // Uses value rather than postValue, so the repository must be built on the main thread.
        userLiveData.value = user

    }

    /**
     * Hands out the mutable instance itself, so callers can both observe and overwrite it.
     */
    override fun getUser(): MutableLiveData<User?> {
        return userLiveData
    }

    /**
     * Needs both the stored flag and a stored guest e-mail; setCurrentUser clears both once a
     * user is known.
     */
    override fun getCreatePasswordInput(): CreatePasswordInput? =
        if (preferences.getBoolean(KEY_SHOULD_CREATE_PASSWORD, false)) {
            val email = getGuestPurchaseEmail()
            if (email != null) {
                CreatePasswordInput(email, null, null)
            } else {
                null
            }
        } else null


    /**
     * True whenever a user is loaded, regardless of the flag written by setPasswordRequired.
     */
    override fun isSignedIn() = userLiveData.value != null

    override fun setPasswordRequired(isEnabled: Boolean) {
        preferences.edit().putBoolean(KEY_SHOULD_CREATE_PASSWORD, isEnabled).apply()
    }

    /**
     * The server logout runs first; if it throws, the local user, LiveData and stored JSON stay as
     * they were.
     */
    override suspend fun logout() {
        networkApi.logout()
        setCurrentUser(null)
        userLiveData.value = null
        // Writes "{}" instead of removing the key, matching the default that init reads.
        preferences.edit().putString(KEY_USER, "{}").apply()
    }

    /**
     * Returns the new id. With no id, an "email" error containing "validation.email" becomes an
     * incorrect-email exception, and one containing "validation.unique" becomes an e-mail-exists
     * exception; every other case falls through to the unknown exception.
     */
    override suspend fun signUp(email: String, password: String): Int? {
        val response = networkApi.register(SignUpRequest(email, password))
        return if (response.id == null) {
            val errors = response.errors

            if (errors != null) {
                val valEmail = errors["email"]
                if (valEmail != null) {
                    if (valEmail.contains("validation.email")) {
                        throw SignUpIncorrectEmailException()
                    } else if (valEmail.contains("validation.unique")) {
                        throw SignUpEmailExistsException()
                    }
                }
            }
            throw SignUpUnknownException()
        } else {
            // Registration is followed by a profile fetch, whose JSON is decoded, published and
            // stored.
            val user = getRawUser()
            setCurrentUser(user)
            val result = json.decodeFromString(User.serializer(), user)
            userLiveData.value = result
            preferences.edit().putString(KEY_USER, user).apply()
            response.id
        }

    }

    override suspend fun fetchUserJson(): String = getRawUser()

    /**
     * The "user" entry of the response, turned into a string with toString, is what callers decode
     * and store.
     */
    suspend fun getRawUser(): String {
        val result = networkApi.getUser()
        val user = result["user"].toString()
        setCurrentUser(user)
        return user
    }


    // A known user replaces any pending guest state
    private fun setCurrentUser(user: String?) {
        currentUser = user
        if (user != null) {
            setPasswordRequired(false)
            setGuestPurchaseEmail(null)
        }
    }

    override fun getCurrentUserJson() = currentUser

    /**
     * ApiService takes offset before limit, with the third argument fixed at 1.
     */
    override suspend fun getNotifications(limit: Int, offset: Int) =
        networkApi.getNotifications(offset, limit, 1)

    override suspend fun getOrder(orderId: String): Order {
        return networkApi.getOrder(orderId)

    }


    override suspend fun signInWithGoogle(token: String): User {
        val result = networkApi.loginWithGoogle(token)
        // The returned User is encoded back to JSON, so currentUser and preferences hold the same
        // kind of string as the fetch paths.
        setCurrentUser(json.encodeToString(User.serializer(), result))
        preferences.edit().putString(KEY_USER, currentUser).apply()
        userLiveData.value = result
        return result
    }

    override suspend fun getDiscordAuthUrl(): String {
        return networkApi.getDiscordLoginUrl().link
    }

    override suspend fun signInWithDiscord(code: String): User {
        val result = networkApi.loginWithDiscord(code)
        setCurrentUser(json.encodeToString(User.serializer(), result))
        preferences.edit().putString(KEY_USER, currentUser).apply()
        userLiveData.value = result
        return result

    }

    override suspend fun updatePushToken(token: String, fingerprint: String) {
        networkApi.editUser(UpdatePushToken(token, fingerprint))
    }


    /**
     * SharedPreferences treats putString with null as removing the key, so getGuestPurchaseEmail
     * then returns null.
     */
    override fun setGuestPurchaseEmail(email: String?) {
        preferences.edit().putString(KEY_GUEST_PURCHASE_EMAIL, email).apply()
    }


    override fun getGuestPurchaseEmail(): String? {
        return preferences.getString(KEY_GUEST_PURCHASE_EMAIL, null)
    }


    /**
     * The returned user is not stored, so the LiveData and preferences keep the old user until
     * refreshUser runs.
     */
    override suspend fun changePassword(password: String, newPassword: String): User {
        val user = networkApi.updateUser(ChangePasswordRequest(password, newPassword))
        return user
    }

    override suspend fun signInWithEmail(email: String, password: String) = signIn(email, password)

    suspend fun signIn(email: String, password: String) {
        val result = networkApi.login(SignInRequest(email, password))
        // Only "ok" counts as success; "not authenticated" raises its own exception carrying the
        // text, and any other value raises the unknown one.
        when (result.info) {
            "ok" -> {
                val user = getRawUser()
                setCurrentUser(user)
                val sucUser = json.decodeFromString(User.serializer(), user)
                userLiveData.value = sucUser
                preferences.edit().putString(KEY_USER, user).apply()
            }
            "not authenticated" -> {
                throw SignInNotAuthenticatedException(result.info)
            }
            else -> {
                throw SignInUnknownException()
            }
        }
    }

    override suspend fun resetPassword(email: String, password: String, token: String) {
        // The new password is sent as both password and confirmation, then signIn runs with it, so
        // a successful reset leaves the user signed in.
        networkApi.resetPassword(
            CreatePasswordRequest(
                token = token,
                email = email,
                password = password,
                passwordConfirmation = password
            )
        )
        signIn(email, password)

    }

    override suspend fun refreshUser() {
        val user = getRawUser()
        setCurrentUser(user)
        val sucUser = json.decodeFromString(User.serializer(), user)
        // Uses postValue, so it can run off the main thread; the new value arrives later, and
        // getUser().value read right after may still hold the old user.
        userLiveData.postValue(sucUser)
        preferences.edit().putString(KEY_USER, user).apply()
    }

    override suspend fun getResetPasswordToken(email: String): String {
        // Uses the same endpoint as sendResetPasswordLink but passes true, and returns the
        // response body decoded as UTF-8.
        val result = networkApi.sendResetPasswordLink(ResetPasswordRequest(email, true)).bytes()
        return String(result, Charsets.UTF_8)
    }

    override suspend fun sendResetPasswordLink(email: String) {
        networkApi.sendResetPasswordLink(ResetPasswordRequest(email, null))
    }

    /**
     * Preference keys shared by init, logout and the sign-in paths.
     */
    private companion object {
        private const val KEY_SHOULD_CREATE_PASSWORD = "shouldCreatePassword"
        private const val KEY_GUEST_PURCHASE_EMAIL = "guestPurchaseEmail"
        private const val KEY_USER = "UserKey"
    }
}
