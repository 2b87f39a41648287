// Stand-ins for ExoPlayer's log helper and an image-upload listener under shrunk names (the SDKs
// are not on the build's class path).
package ta

import android.graphics.Bitmap
import android.util.Log

object l_2 {
    fun c(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun f(tag: String, message: String) {
        Log.w(tag, message)
    }
}

object Logger {
    fun logMessage(tag: String?, message: String) {
        Log.d(tag, message)
    }
}

class ImageUploader {
    interface Listener {
        fun uploadBitmapToTexture(bitmap: Bitmap)
    }
}
