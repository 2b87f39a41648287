package app.coroutines

import app.dispatch.InterceptedContinuation
import kotlin.coroutines.CoroutineContext

/**
 * Context element that intercepts continuations.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key under which the interceptor is stored in a context.
     */
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a wrapper around the specified [continuation].
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): InterceptedContinuation

    /**
     * Releases the given intercepted [continuation].
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
