// Stand-in for the Google Play services measurement client inside Firebase Analytics (an
// internal class): e runs a logged event. Events, with their parameters, are kept in memory.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementClient {
    public final List<e2_2> loggedEvents = new ArrayList<>();

    public void e(e2_2 event) {
        loggedEvents.add(event);
    }
}
