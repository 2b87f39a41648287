// Stand-in for the Google Play services measurement "log event" task inside Firebase Analytics
// (shrunk name).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class e2_2 {
    public final String name;
    public final Bundle params;

    public e2_2(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }
}
