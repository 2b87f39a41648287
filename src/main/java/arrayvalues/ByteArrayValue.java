/*
 * Holds a byte array in an e5_2 subclass, passing false to its constructor.
 */
package arrayvalues;

import com.google.android.gms.internal.measurement.e5_2;
import util.ByteArrays;

public final class ByteArrayValue extends e5_2 {
    public final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        super(false);
        // Stores whatever ByteArrays.copy returns for the argument.
        this.bytes = ByteArrays.copy(bytes);
    }
}
