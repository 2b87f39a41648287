/*
 * Holds a short array in an e5_2 subclass, passing true upward.
 */
package arrayvalues;

import com.google.android.gms.internal.measurement.e5_2;

public final class ShortArrayValue extends e5_2 {
    public final short[] shorts;

    public ShortArrayValue(short[] shorts) {
        super(true);
        // clone makes a separate array, so later caller writes don't show here; null throws
        // NullPointerException.
        this.shorts = (short[]) shorts.clone();
    }
}
