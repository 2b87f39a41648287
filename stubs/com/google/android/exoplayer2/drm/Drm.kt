// Stand-ins for ExoPlayer's DRM types under their shrunk names (ExoPlayer is not on the build's
// class path): the media-DRM interface with its provider, the framework and dummy DRMs.
package com.google.android.exoplayer2.drm

import java.util.UUID

interface f_2 {
    interface c_2 {
        fun d(uuid: UUID): f_2
    }
}

class g(val uuid: UUID) : f_2

class d_2 : f_2
