// Stand-ins for ExoPlayer types under their shrunk names (ExoPlayer is not on the build's class
// path): the player-message fields the merged dispatcher uses, the playback exception and the
// format.
package com.google.android.exoplayer2

class ExoPlaybackException(message: String) : Exception(message)

class m_2

class n_2

class x_2(val a: Target, val d: Int, val e: Any?) {
    fun interface Target {
        fun q(type: Int, payload: Any?)
    }

    var processed = false

    fun b(done: Boolean) {
        processed = done
    }
}
