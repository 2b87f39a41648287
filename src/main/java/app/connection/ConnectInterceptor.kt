@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.connection

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/** Opens a connection to the target server and proceeds to the next interceptor. */
object ConnectInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    // Any Chain other than RealInterceptorChain throws ClassCastException here.
    val realChain = chain as RealInterceptorChain
    val exchange = realChain.call.initExchange(chain)
    // Later interceptors see the opened exchange through this copy.
    val connectedChain = realChain.copy(exchange = exchange)
    return connectedChain.proceed(realChain.request)
  }
}
