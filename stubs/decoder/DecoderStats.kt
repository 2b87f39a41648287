// Stand-in for ExoPlayer's DecoderCounters under a facade name (ExoPlayer is not on the build's
// class path).
package decoder

class DecoderStats
