/*
 * Zero-argument callable for a value, whose own get returns a String.
 */
package app.reflect

interface ValueGetter<V> : ValueCallable<V>, () -> V {
  fun get(): String
}
