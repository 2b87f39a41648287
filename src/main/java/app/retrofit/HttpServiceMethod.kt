/*
 * Turns a service method invocation into an HTTP call and adapts it to the method's return style.
 * invoke builds an OkHttpCall and hands it to the subclass's adapt. CallAdapted returns the
 * adapter's result directly. The suspend variants take the caller's Continuation from the last
 * argument, enqueue the call and suspend until a callback resumes them with the whole Response or
 * with the body alone. Cancelling the coroutine cancels the HTTP call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.retrofit

import callbacks.BodyCallback
import callbacks.BodyErrorCallback
import callbacks.ResponseCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuationImpl
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Response

abstract class HttpServiceMethod<ResponseT : Any, ReturnT : Any>(
    val requestFactory: RequestFactory,
    val callFactory: okhttp3.Call.Factory,
    val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {
    override fun invoke(args: Array<Any?>): ReturnT? {
        val call = OkHttpCall(requestFactory, args, callFactory, responseConverter)
        // The unchecked cast relies on adapt returning a ReturnT or null.
        return adapt(call, args) as ReturnT?
    }

    abstract fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    class SuspendForResponse<ResponseT:Any>(
        requestFactory: RequestFactory,
        callFactory: okhttp3.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call = callAdapter.adapt(call)
            // A suspend function receives its Continuation as the last argument, so args must be
            // non-empty here.
            val continuation = args[args.size - 1] as Continuation<Response<ResponseT>>

            return try {
                val continuationBody: CancellableContinuationImpl<Response<ResponseT>> =
                    CancellableContinuationImpl<Response<ResponseT>>(continuation.intercepted(), 1)
                // This is registered before enqueue, so a cancellation while the request is in
                // flight also cancels the HTTP call.
                continuationBody.invokeOnCancellation { call.cancel() }
                call.enqueue(ResponseCallback(continuationBody))
                // getResult returns the suspension marker while the request is pending, or the
                // value if the callback has already resumed.
                continuationBody.getResult()
            } catch (e: Exception) {
                // Exceptions from adapting or enqueueing go to suspendAndThrow along with the
                // continuation instead of propagating directly.
                KotlinExtensions.suspendAndThrow(e, continuation)
            }
        }
    }

    class CallAdapted<ResponseT:Any, ReturnT:Any>(requestFactory: RequestFactory,
                          callFactory: okhttp3.Call.Factory,
                          responseConverter: Converter<ResponseBody, ResponseT>,
                          val callAdapter: CallAdapter<ResponseT, ReturnT>
    ): HttpServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            // A non-suspend method returns the adapter's result as is, with no continuation
            // involved.
            return callAdapter.adapt(call)
        }
    }

    class SuspendForBody<ResponseT:Any>(requestFactory: RequestFactory,
                                callFactory: okhttp3.Call.Factory,
                                responseConverter: Converter<ResponseBody, ResponseT>,
                                val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any>(requestFactory, callFactory, responseConverter) {
        val isNullable = false
        override fun adapt(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call = callAdapter.adapt(call)
            // Unlike SuspendForResponse, this continuation expects the body type itself, not a
            // Response.
            val continuation: Continuation<ResponseT> = args[args.size - 1] as Continuation<ResponseT>
            return try {
                val continuationBody: CancellableContinuationImpl<ResponseT> =
                    CancellableContinuationImpl<ResponseT>(continuation.intercepted(), 1)


                if (isNullable) {
                    continuationBody.invokeOnCancellation { call.cancel() }
                    call.enqueue(BodyErrorCallback(continuationBody))
                } else {
                    continuationBody.invokeOnCancellation { call.cancel() }
                    call.enqueue(BodyCallback(continuationBody))
                }
                continuationBody.getResult()
            } catch (e: Exception) {
                KotlinExtensions.suspendAndThrow(e, continuation)
            }
        }
    }
}
