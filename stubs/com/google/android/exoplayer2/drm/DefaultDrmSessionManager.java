// Stand-in for ExoPlayer's DefaultDrmSessionManager under its shrunk member names (ExoPlayer is
// not on the build's class path): c_2 is the pre-acquired session reference.
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import com.google.android.exoplayer2.n_2;

import java.util.HashSet;
import java.util.Set;

public class DefaultDrmSessionManager {
    public int p;
    public Looper t;
    public final Set<c_2> n = new HashSet<>();

    public Object g(Looper looper, Object eventDispatcher, n_2 format, boolean placeholder) {
        return null;
    }

    public static class c_2 {
        public DefaultDrmSessionManager this$0;
        public Object a;
        public Object b;
        public boolean c;
    }
}
