package app.network

import android.content.SharedPreferences

import kq.b0_2
import kq.t_2
import kq.w_2

class CookieSendInterceptor(private val preferences: SharedPreferences) : t_2 {
    override fun intercept(chain: t_2.a_2): b0_2 {
        val realChain = chain as pq.g
        val request = w_2.a_2(realChain.e)
        val stringSet = HashSet<String>()
        // Each saved cookie becomes its own Cookie header. With nothing saved, the empty default
        // adds no headers.
        val savedCookie: HashSet<String> = preferences.getStringSet("appCookies", stringSet) as HashSet<String>

        for (cookie in savedCookie) {
            request.a("Cookie", cookie)
        }
        return realChain.a(request.b())
    }
}
