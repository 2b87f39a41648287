/*
 * Runs the app's copy of HttpServiceMethod with hand-built parts: a call factory of CannedCall, a
 * request factory that turns the first argument into a localhost path, a converter that reads the
 * body as a string, and a call adapter that returns the call unchanged. CallAdapted is checked for
 * both answers through execute, and the two suspending variants through a real continuation.
 */
package libs

import app.retrofit.HttpServiceMethod
import app.retrofit.RequestFactory
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response

/**
 * The Retrofit copy. Robolectric only because coroutines look for android.os.Build, which the
 * Android jar on the test class path cannot initialise outside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetrofitCopyTest {
    // Canned answers instead of a network (an OkHttpClient would set up TLS on this plain JVM):
    // /ok gives 200 "hello", anything else 500 "boom"; enqueue answers from another thread.
    private class CannedCall(private val request: Request) : okhttp3.Call {
        override fun request() = request
        override fun execute(): okhttp3.Response {
            val ok = request.url.encodedPath == "/ok"
            return okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(if (ok) 200 else 500).message("")
                .body((if (ok) "hello" else "boom").toResponseBody()).build()
        }
        override fun enqueue(responseCallback: okhttp3.Callback) {
            // Answering on a new thread means the suspending methods cannot have their answer
            // before they return.
            Thread { responseCallback.onResponse(this, execute()) }.start()
        }
        override fun cancel() {}
        override fun isExecuted() = false
        override fun isCanceled() = false
        override fun timeout() = Timeout.NONE
        override fun clone() = CannedCall(request)
    }

    private val client = okhttp3.Call.Factory { CannedCall(it) }
    private val requests = RequestFactory { args -> Request.Builder().url("http://localhost/" + args[0]).build() }
    private val strings = Converter<ResponseBody, String> { it.string() }
    private val calls = object : CallAdapter<String, Call<String>> {
        override fun responseType() = String::class.java
        override fun adapt(call: Call<String>) = call
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun retrofitCopyBuildsCallsAndAwaitsBodies() {
        val plain = HttpServiceMethod.CallAdapted(requests, client, strings, calls)
        assertEquals("hello", (plain.invoke(arrayOf("ok")) as Call<String>).execute().body())
        val failed = (plain.invoke(arrayOf("fail")) as Call<String>).execute()
        // For a plain call a 500 is not an exception: the response reports failure, and the raw
        // body goes to errorBody.
        assertFalse(failed.isSuccessful)
        assertEquals("boom", failed.errorBody()!!.string())

        val body = HttpServiceMethod.SuspendForBody(requests, client, strings, calls)
        val response = HttpServiceMethod.SuspendForResponse(requests, client, strings, calls)
        runBlocking {
            // suspendCoroutineUninterceptedOrReturn hands the continuation in as the last element
            // of args. It returns the method's result directly if the method finishes without
            // suspending.
            assertEquals("hello", suspendCoroutineUninterceptedOrReturn<String> { body.invoke(arrayOf("ok", it)) })
            val error = runCatching { suspendCoroutineUninterceptedOrReturn<String> { body.invoke(arrayOf("fail", it)) } }
            // SuspendForBody turns a non-2xx answer into an HttpException carrying the code.
            assertEquals(500, (error.exceptionOrNull() as HttpException).code())
            // SuspendForResponse returns the Response even for a 500, leaving the check to the
            // caller.
            val whole = suspendCoroutineUninterceptedOrReturn<Response<String>> { response.invoke(arrayOf("fail", it)) }
            assertEquals(500, whole.code())
        }
    }
}
