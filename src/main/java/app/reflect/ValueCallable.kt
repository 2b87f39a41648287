package app.reflect

/**
 * Covariant in V, so a subtype callable fits a supertype one.
 */
interface ValueCallable<out V> : CallableElement<V>
