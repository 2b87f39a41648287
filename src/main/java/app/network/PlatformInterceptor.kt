package app.network

import kq.b0_2
import kq.t_2
import kq.w_2

class PlatformInterceptor : t_2 {
    override fun intercept(chain: t_2.a_2): b0_2 {
        val realChain = chain as pq.g
        // Every outgoing request gets a "platform: android" header before the chain proceeds.
        val request = w_2.a_2(realChain.e).apply { d("platform", "android") }
        return realChain.a(request.b())
    }
}
