// Stand-in for an ExoPlayer RTSP class under its shrunk name (ExoPlayer is not on the build's
// class path).
package com.google.android.exoplayer2.source.rtsp

class f_2 {
    companion object {
        fun a(task: f_2) {}
    }
}
