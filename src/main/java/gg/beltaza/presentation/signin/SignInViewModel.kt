/*
 * Drives sign-in and sign-up. loginScreenState is seeded from the pending deep link and decides
 * two things: whether submit registers or signs in by e-mail, and which event name the Discord and
 * Google flows report. Each flow calls UserRepository first and reports its analytics event only
 * after that call returns, so a thrown error skips the event. A lazily built Retrofit client
 * exchanges a Google authorization code for an access token.
 */
package gg.beltaza.presentation.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.bottomnav.DeepLinkDataHolder
import gg.beltaza.model.deeplink.ScDeeplink
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import user.model.UserRepository

class SignInViewModel(
    val repository: UserRepository,
    val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * Computed once at construction: a pending Register deep link opens the SignUp form, and
     * anything else, including no link, opens SignIn.
     */
    val loginScreenState = MutableLiveData(
        if (DeepLinkDataHolder.deepLinkData.value == ScDeeplink.Register) LoginScreenState.SignUp
        else LoginScreenState.SignIn
    )

    /**
     * Unknown keys in replies are ignored, and properties left at their defaults are not encoded.
     */
    private val json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = false
        }
    }

    /**
     * Built on first use, so the base URL property is read only once.
     */
    private val googleApi: GoogleTokenApi by lazy {
        Retrofit.Builder()
            // The setting gg.beltaza.googleTokenUrl points the exchange at another server (e.g. a loopback stand-in).
            .baseUrl(System.getProperty("gg.beltaza.googleTokenUrl") ?: "https://oauth2.googleapis.com")
            .addConverterFactory(json.asConverterFactory("application/x-www-form-urlencoded".toMediaType()))
            .build()
            .create(GoogleTokenApi::class.java)
    }

    // Exchanges a Google authorization code for an access token
    suspend fun getAccessTokenGoogle(code: String, redirect: String) : String {
        // Only accessToken is kept from the reply; errors from exchangeToken propagate to the
        // caller.
        return googleApi.exchangeToken(
            "authorization_code",
            "YOUR_GOOGLE_CLIENT_ID",
            "YOUR_GOOGLE_CLIENT_SECRET",
            code,
            redirect
        ).accessToken
    }

    /**
     * The e-mail of the last guest purchase, offered when signing in.
     */
    fun getEmail(): String? = repository.getGuestPurchaseEmail()

    private fun getLoginScreenTypeName(): String? {
        // Gives the event name for the Discord and Google flows; a null state yields null, and
        // then no event is sent.
        return when (loginScreenState.value) {
            LoginScreenState.SignUp -> "registration"
            LoginScreenState.SignIn -> "signin"
            null -> null
        }
    }

    suspend fun submit(email: String, password: String) {
        if (loginScreenState.value == LoginScreenState.SignUp) {
            // The click event is sent before the repository call, so it is counted even when the
            // sign-up or sign-in then fails.
            analytics.reportEvent("create_account_click", mapOf("button type" to "email"))
            signUp(email = email, password = password)
        } else {
            analytics.reportEvent("signin_click", mapOf("button type" to "email"))
            signIn(email = email, password = password)
        }
    }

    private suspend fun signUp(email: String, password: String) {
        repository.signUp(email = email, password = password)

        analytics.reportEvent("registration", mapOf("reg type" to "email"))
    }

    private suspend fun signIn(email: String, password: String) {
        repository.signInWithEmail(email = email, password = password)

        analytics.reportEvent("signin", mapOf("signin type" to "email"))
    }

    suspend fun signInDiscord(code: String) {
        repository.signInWithDiscord(code = code)
        // Always tagged "reg type", even when the event name is "signin".
        getLoginScreenTypeName()?.let {
            analytics.reportEvent(
                it,
                mapOf("reg type" to "discord")
            )
        }
    }

    suspend fun signInGoogle(code: String) {
        repository.signInWithGoogle(token = code)
        getLoginScreenTypeName()?.let {
            analytics.reportEvent(
                it,
                mapOf("reg type" to "google")
            )
        }
    }
}
