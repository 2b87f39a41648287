// Stand-in for an ExoPlayer source class under its shrunk name (ExoPlayer is not on the build's
// class path).
package com.google.android.exoplayer2.source

class m_2 {
    fun s() {}
}
