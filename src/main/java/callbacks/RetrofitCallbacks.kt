/*
 * Bridges Retrofit's Callback to a suspended coroutine: each class resumes its continuation from
 * onResponse with a value or from onFailure with the exception. They differ only in what counts as
 * a usable response.
 */
package callbacks

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

// Retrofit's await callbacks: the response itself, the body of a successful response, or a body
// that may be null. Failures resume with their exception.

class ResponseCallback<T>(private val continuation: CancellableContinuation<Response<T>>) : Callback<T> {
    /**
     * Resumes with the response whatever its status, so the caller checks isSuccessful.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) = continuation.resume(response)

    override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)
}

class BodyCallback<T : Any>(private val continuation: CancellableContinuation<T>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Non-2xx statuses become HttpException, which keeps the response for the caller.
        if (!response.isSuccessful) return continuation.resumeWithException(HttpException(response))
        // Example: a 204 arrives here with a null body and fails with KotlinNullPointerException,
        // since T cannot be null.
        val body = response.body()
            ?: return continuation.resumeWithException(KotlinNullPointerException("Response body was null"))
        continuation.resume(body)
    }

    override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)
}

class BodyErrorCallback<T>(private val continuation: CancellableContinuation<T>) : Callback<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A successful response with no body resumes with null cast to T, so T should be a
        // nullable type.
        if (response.isSuccessful) continuation.resume(response.body() as T)
        else continuation.resumeWithException(HttpException(response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)
}
