package app.reflect

/** Retrieves a value from a given source. */
interface ValueFunction<T, V> : ValueCallable<V>, (T) -> V {
  fun invalidate()
  /**
   * The same lookup is also reachable by invoking this as a function of T.
   */
  fun get(source: T): V
}
