/*
 * Sets a platform header of android on every request, with header replacing any existing value.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class PlatformInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply { header("platform", "android") }
        return chain.proceed(request.build())
    }
}
