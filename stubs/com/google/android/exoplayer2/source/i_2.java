// Stand-in for ExoPlayer's MediaSource and its MediaPeriodId under shrunk names (ExoPlayer is not
// on the build's class path).
package com.google.android.exoplayer2.source;

public class i_2 {
    public static class b_2 {
    }
}
