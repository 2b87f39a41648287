// Stand-ins for ExoPlayer's codec lookup (ExoPlayer is not on the build's class path): no
// decoders are known.
package com.google.android.exoplayer2.mediacodec

object MediaCodecUtil {
    class DecoderQueryException : Exception()

    fun e(mimeType: String, secure: Boolean, tunneling: Boolean): List<*> = emptyList<Any>()
}

interface e_2 {
    fun c(mimeType: String, secure: Boolean, tunneling: Boolean): List<*>?
}
