// Stand-in for an SDK hash helper under a shrunk package (not available here): Java's hash step.
package nr

object d_2 {
    fun k(hash: Int, value: Int): Int = hash * 31 + value
}
