/*
 * Kotlin callable returning V under this package's name, with no added members.
 */
package app.reflect

import kotlin.reflect.KCallable as CallableElement

interface ValueCallable<out V> : CallableElement<V>
