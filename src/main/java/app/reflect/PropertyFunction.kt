/*
 * Joins ValueFunction and ValueCallable and adds no members.
 */
package app.reflect

interface PropertyFunction<T, V> : ValueFunction<T, V>, ValueCallable<V>
