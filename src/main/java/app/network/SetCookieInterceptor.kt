/*
 * When a response carries Set-Cookie headers, saves all their values as the appCookies set.
 */
package app.network

import android.content.SharedPreferences

import okhttp3.Interceptor
import okhttp3.Response

class SetCookieInterceptor(private val preferences: SharedPreferences) : Interceptor {
    val cookieName: String = "Set-Cookie"

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Responses without Set-Cookie leave the stored set untouched.
        if (response.headers(cookieName).isNotEmpty()) {
            val cookie = HashSet<String>()
            for (token in response.headers(cookieName)) {
                cookie.add(token)
            }

            // The new set replaces the stored one completely, and apply updates the in-memory
            // value at once.
            preferences.edit().putStringSet("appCookies", cookie).apply()
        }
        return response
    }
}
