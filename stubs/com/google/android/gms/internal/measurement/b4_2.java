// Stand-in for an R8-merged helper class of the UXCam SDK (not available here), under the shrunk
// name the leftover UXCam files call; only those members. s gives a box code's ASCII bytes as
// the JCodec copy inside UXCam writes them.
package com.google.android.gms.internal.measurement;

import android.view.View;

import java.nio.charset.StandardCharsets;

public class b4_2 implements app.text.ViewSystemProvider {
    public static boolean d;

    public static byte[] s(String str) {
        return str.getBytes(StandardCharsets.US_ASCII);
    }

    /** What UXCam checks a file name for is not known; the stand-in accepts none. */
    public static boolean z0(String name) {
        return false;
    }

    public static String x(int i) {
        return String.valueOf(i);
    }

    public static Object n(Class<?> viewClass) {
        return null;
    }

    public static void p(View view, app.action.ScreenAction action, boolean isPrivate) {
    }
}
