// Stand-in for ExoPlayer's MediaSourceList under its shrunk name (ExoPlayer is not on the build's
// class path): a_2 is its forwarding listener, whose this$0 reaches the event listener h.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.i_2;

public class t_2 {
    public Listener h;

    public interface Listener {
        void X(int windowIndex, i_2.b_2 mediaPeriodId);
    }

    public static class a_2 {
        public t_2 this$0;
    }
}
