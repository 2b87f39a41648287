// Stand-in for Firebase Analytics' internal measurement holder (shrunk name): a() gives the
// instance, field a its measurement client.
package se;

import com.google.android.gms.internal.measurement.MeasurementClient;

public class a_2 {
    private static final a_2 instance = new a_2();

    public final MeasurementClient a = new MeasurementClient();

    public static a_2 a() {
        return instance;
    }
}
