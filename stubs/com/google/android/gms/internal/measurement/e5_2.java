// Stand-in for a value base class of the measurement SDK under its shrunk name (not available
// here): the array values pass whether they are short values.
package com.google.android.gms.internal.measurement;

public class e5_2 {
    public final boolean shortValues;

    public e5_2(boolean shortValues) {
        this.shortValues = shortValues;
    }
}
