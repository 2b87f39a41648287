// Stand-in for a byte-array helper of the measurement SDK under a shrunk package (not available
// here): copy gives a copy of the array.
package util;

import java.util.Arrays;

public final class ByteArrays {
    public static byte[] copy(byte[] bytes) {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
