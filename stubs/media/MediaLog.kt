// Stand-in for ExoPlayer's Log under a facade name (ExoPlayer is not on the build's class path).
package media

import android.util.Log

object MediaLog {
    fun error(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}
