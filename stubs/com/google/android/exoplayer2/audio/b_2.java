// Stand-in for ExoPlayer's audio event dispatcher under its shrunk name (ExoPlayer is not on the
// build's class path): a_2 holds the listener b.
package com.google.android.exoplayer2.audio;

public class b_2 {
    public interface Listener {
        void p(Exception error);
    }

    public static class a_2 {
        public Listener b;
    }
}
