// Stand-in for a Compose packed-value hash under a shrunk package (Compose is not on the build's
// class path): the Long's own hash.
package g1

object PackedValue {
    fun hash(value: Long): Int = value.hashCode()
}
