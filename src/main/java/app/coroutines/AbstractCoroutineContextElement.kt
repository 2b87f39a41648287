package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Serves as a base implementation of the [CoroutineContext.Element].
 *
 * @param key the key that will be used for identification of this context element in a [CoroutineContext].
 */
public abstract class AbstractCoroutineContextElement(
    public final override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
