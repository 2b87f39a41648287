// Stand-ins for Mavericks' Async and Fail under their shrunk names (Mavericks is not on the
// build's class path): a failed result keeps its error in b.
package z6

sealed class b_2<out T>

/**
 * Keeps only the error; Mavericks' Fail also keeps a value.
 */
class d_2<out T>(val b: Throwable) : b_2<T>()
