// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): AppEventsLogger, holding
// its internal logger in field a as the app reads it.
package com.facebook.appevents;

import android.content.Context;

import c7.j_2;

public class AppEventsLogger {
    public final j_2 a;

    public AppEventsLogger(Context context) {
        a = new j_2();
    }

    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }
}
