// Stand-in for ExoPlayer's video event dispatcher under a facade name (ExoPlayer is not on the
// build's class path).
package video

import decoder.DecoderStats

class VideoEventListener {
    fun interface Listener {
        fun onDecoderCounters(counters: DecoderStats)
    }

    class Dispatcher(val listener: Listener)
}
