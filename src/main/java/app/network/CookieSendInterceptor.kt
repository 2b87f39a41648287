/*
 * Adds each cookie string saved under the appCookies preference to the outgoing request as its own
 * Cookie header.
 */
package app.network

import android.content.SharedPreferences

import okhttp3.Interceptor
import okhttp3.Response

class CookieSendInterceptor(private val preferences: SharedPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // With nothing saved, the empty default set adds no header.
        val savedCookie = preferences.getStringSet("appCookies", HashSet<String>()) as HashSet<String>

        for (cookie in savedCookie) {
            request.addHeader("Cookie", cookie)
        }
        return chain.proceed(request.build())
    }
}
