// Stand-in for Firebase's protobuf encoder under a shrunk package (not available here): writes
// nothing.
package nf

import java.io.OutputStream

class Serializer {
    fun encode(message: Any, stream: OutputStream) {}
}
