// Stand-in for Facebook's Utility.hash under a facade name (the Facebook SDK is not available
// here): the hex digest, or null when the algorithm is unknown.
package util

import java.security.MessageDigest

object Utility {
    fun hash(algorithm: String, bytes: ByteArray): String? = runCatching {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    }.getOrNull()
}
