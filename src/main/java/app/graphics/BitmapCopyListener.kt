package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.HandlerThread
import android.view.PixelCopy

/**
 * Receives the result of a [PixelCopy] request: on success draws the copied bitmap onto the canvas
 * at the given screen location, then reports whether the copy succeeded and stops the handler thread.
 */
class BitmapCopyListener(
  val canvas: Canvas,
  val bitmap: Bitmap,
  val locationOnScreen: IntArray,
  val successStatusCallback: (Boolean) -> Unit,
  val handlerThread: HandlerThread
) : PixelCopy.OnPixelCopyFinishedListener {

  override fun onPixelCopyFinished(copyResult: Int) {
    if (copyResult == PixelCopy.SUCCESS) {
      // locationOnScreen holds x then y, so the copy is drawn where the source sits on screen; on
      // failure nothing is drawn.
      canvas.drawBitmap(bitmap, locationOnScreen[0].toFloat(), locationOnScreen[1].toFloat(), null)
    }
    successStatusCallback.invoke(copyResult == PixelCopy.SUCCESS)
    // Runs after the callback; quitSafely still delivers messages already due before the thread
    // stops.
    handlerThread.quitSafely()
  }
}
