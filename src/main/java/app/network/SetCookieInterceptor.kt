package app.network

import android.content.SharedPreferences

import kq.b0_2
import kq.t_2

class SetCookieInterceptor(private val preferences: SharedPreferences) : t_2 {
    val cookieName: String = "Set-Cookie"

    override fun intercept(chain: t_2.a_2): b0_2 {
        val realChain = chain as pq.g
        val response = realChain.a(realChain.e)

        // Only responses that carry Set-Cookie touch storage. Their cookies replace the whole
        // stored set rather than merging with it.
        if (response.f.l(cookieName).isNotEmpty()) {
            val cookie = HashSet<String>()
            for (token in response.f.l(cookieName)) {
                cookie.add(token)
            }

            preferences.edit().putStringSet("appCookies", cookie).apply()
        }
        return response
    }
}
