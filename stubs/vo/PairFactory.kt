// Stand-in for a pair helper under a shrunk package (the SDK is not available here).
package vo

object PairFactory {
    fun create(first: Any?, second: Any?): Pair<*, *> = Pair(first, second)
}
