/*
 * Supplies a service method type, a request factory and a Retrofit Call over OkHttp, plus a helper
 * that throws from a suspend function after a real suspension. OkHttpCall builds its OkHttp call
 * lazily from the request factory and arguments, runs it synchronously or with a callback, and
 * turns the raw response into a Retrofit Response; in the callback path every failure, conversion
 * errors included, reaches the Retrofit callback as onFailure.
 */
package app.retrofit

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

// Retrofit keeps these package-private, so HttpServiceMethod's copy gets its own: a service
// method, the request factory it calls, the call it builds and the suspend-throw helper.

abstract class ServiceMethod<T> {
    /**
     * Runs the method for one call's arguments; the result may be null.
     */
    abstract fun invoke(args: Array<Any?>): T?
}

fun interface RequestFactory {
    /**
     * Builds the OkHttp request from the call's arguments; called once per OkHttpCall, when the
     * raw call is first needed.
     */
    fun create(args: Array<Any?>): Request
}

class OkHttpCall<T>(
    private val requestFactory: RequestFactory,
    private val args: Array<Any?>,
    private val callFactory: okhttp3.Call.Factory,
    private val responseConverter: Converter<ResponseBody, T>
) : Call<T> {
    /**
     * Built on first use by any member, so request or isExecuted also creates it, and at most once
     * per instance; a second execute or enqueue reaches the same OkHttp call, which OkHttp
     * rejects.
     */
    private val rawCall by lazy { callFactory.newCall(requestFactory.create(args)) }

    override fun execute(): Response<T> = parseResponse(rawCall.execute())

    override fun enqueue(callback: Callback<T>) {
        rawCall.enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val parsed = try {
                    // A converter exception is caught here so it arrives as onFailure rather than
                    // escaping on OkHttp's thread.
                    parseResponse(response)
                } catch (t: Throwable) {
                    callback.onFailure(this@OkHttpCall, t)
                    return
                }
                callback.onResponse(this@OkHttpCall, parsed)
            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                callback.onFailure(this@OkHttpCall, e)
            }
        })
    }

    // As Retrofit: an error status keeps the raw body, 204 and 205 have none, others convert it.
    private fun parseResponse(raw: okhttp3.Response): Response<T> {
        val body = raw.body!!
        if (!raw.isSuccessful) return Response.error(body, raw)
        // Example: a 204 closes the body unread and returns success with a null body, so the
        // converter never sees an empty stream.
        if (raw.code == 204 || raw.code == 205) {
            body.close()
            return Response.success(null, raw)
        }
        // use closes the body after conversion, even when the converter throws.
        return body.use { Response.success(responseConverter.convert(it), raw) }
    }

    override fun isExecuted() = rawCall.isExecuted()
    override fun cancel() = rawCall.cancel()
    override fun isCanceled() = rawCall.isCanceled()
    /**
     * A clone gets its own lazy raw call, so it can be executed even if this one already was.
     */
    override fun clone() = OkHttpCall(requestFactory, args, callFactory, responseConverter)
    override fun request() = rawCall.request()
    override fun timeout() = rawCall.timeout()
}

object KotlinExtensions {
    // Resumes the caller with the exception after a dispatch, as Retrofit does, so it is thrown
    // from a suspension point.
    @Suppress("UNCHECKED_CAST")
    fun suspendAndThrow(e: Throwable, continuation: Continuation<*>): Any {
        // Dispatching on Default makes the resumption happen after this function has returned
        // COROUTINE_SUSPENDED, never inside it.
        Dispatchers.Default.dispatch(continuation.context) {
            (continuation as Continuation<Any?>).intercepted().resumeWithException(e)
        }
        // Tells the caller the coroutine is suspended; the exception is delivered when the
        // dispatched block resumes it.
        return COROUTINE_SUSPENDED
    }
}
