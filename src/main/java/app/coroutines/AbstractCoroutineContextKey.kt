package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Serves as a base implementation for building the [CoroutineContext.Key] instances for elements
 * that share a common base key.
 *
 * @param baseKey the base key of the element's type group.
 * @param safeCast the lambda function which casts an element to the desired type.
 */
public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B> constructor(
    baseKey: CoroutineContext.Key<B>,
    public val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    // Nested keys resolve to the outermost base key
    private val topKey: CoroutineContext.Key<*> = (baseKey as? AbstractCoroutineContextKey<*, *>)?.topKey ?: baseKey
}
