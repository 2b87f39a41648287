/*
 * Renders the first screen for a person to look at rather than asserting anything; the test fails
 * only on an exception, for example from the server, the drawing or the file write.
 */
package gg.beltaza.start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command runs this: the app on the stand-in server, its first screen's texts
 * printed and its window saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            val root = activity.window.decorView
            println("\nTexts on screen:")
            AppRun.texts(root).forEach { println("  $it") }
            // NATIVE graphics mode makes draw produce real pixels. With w411dp at xhdpi, which is
            // two pixels per dp, the bitmap is 822 pixels wide.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start.png")
            // PNG is lossless, so the quality value of 100 has no effect.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
