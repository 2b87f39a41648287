/*
 * Checks capture code that has logic of its own: MP4 box bodies, colour conversion between packed
 * and planar layouts, crash and thread reports as JSON, and the merging of ignore lists. body lets
 * each box write into a 64-byte buffer and returns only the written bytes as hex.
 */
package libs

import app.capture.CleanApertureBox
import app.capture.ColorInfoBox
import app.capture.ConverterRegistry
import app.capture.ExceptionReport
import app.capture.HandlerBox
import app.capture.IgnoreListTracker
import app.capture.PixelAspectBox
import app.capture.ProductionApertureBox
import app.capture.StateHolder
import app.capture.SyncSampleBox
import app.capture.ThreadSnapshotter
import app.capture.YuvToRgbConverter
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import picture.Picture

/** The UXCam capture pieces with behaviour of their own: MP4 boxes, colour converters, reports. */
class MediaPiecesTest {
    private fun body(write: (ByteBuffer) -> Unit): String {
        val buffer = ByteBuffer.allocate(64)
        write(buffer)
        return (0 until buffer.position()).joinToString("") { "%02x".format(buffer.get(it)) }
    }

    @Test
    fun boxesWriteTheirBodies() {
        val clean = CleanApertureBox().apply { width = 1.5f; height = 2f }
        // After four zero bytes, width and height come as 16.16 fixed point: 1.5 × 65536 =
        // 0x18000, and 2 = 0x20000.
        assertEquals("000000000001800000020000", body(clean::writeBody))
        val production = ProductionApertureBox(640, 480)
        assertEquals("prof", production.header.type)
        // Same layout with whole numbers: 640 = 0x280 and 480 = 0x1e0, each shifted up 16 bits.
        assertEquals("000000000280000001e00000", body(production::writeBody))
        assertEquals("6e636c63000000000000", body(ColorInfoBox()::writeBody))
        // The two arguments appear as their ASCII bytes in argument order, after a zero word and
        // before a fixed word and eight zero bytes.
        assertEquals("00000000" + "76696465" + "6d686c72" + "6170706c" + "0000000000000000", body(HandlerBox("vide", "mhlr")::writeBody))
        val sync = SyncSampleBox(intArrayOf(1, 31)).apply { flags = 0x01000005 }
        // Only the low 24 bits of flags reach the first word, so 0x01000005 is written as
        // 00000005. Then come the count 2 and the entries 1 and 31.
        assertEquals("00000005" + "00000002" + "00000001" + "0000001f", body(sync::writeBody))
        assertEquals("pasp: 0:0", StringBuilder().also(PixelAspectBox()::appendDescription).toString())
    }

    @Test
    fun convertersMoveSamplesBetweenLayouts() {
        // red, green / blue, black as packed RGB into planar 4:2:0
        val rgb = Picture(2, 2, arrayOf(intArrayOf(255, 0, 0, 0, 255, 0, 0, 0, 255, 0, 0, 0)), 0, 0)
        val yuv = Picture(2, 2, arrayOf(IntArray(4), IntArray(1), IntArray(1)), 1, 1)
        // Despite its name, this converter fills the planar YUV picture from packed RGB. Y is 82,
        // 144 and 41 for red, green and blue and 16 for black, and the single chroma sample of the
        // 2×2 block is 128 in both planes.
        YuvToRgbConverter(0).convert(rgb, yuv)
        val planes = yuv.data as Array<IntArray>
        assertArrayEquals(intArrayOf(82, 144, 41, 16), planes[0])
        assertEquals(128, planes[1][0])
        assertEquals(128, planes[2][0])

        // planar 4:2:2 to packed pixels: each pair of pixels shares one chroma sample
        val yuv422 = Picture(4, 1, arrayOf(intArrayOf(100, 100, 100, 100), intArrayOf(128, 128), intArrayOf(128, 255)), 1, 0)
        val packed = Picture(4, 1, arrayOf(IntArray(12)), 0, 0)
        YuvToRgbConverter(1).convert(yuv422, packed)
        // The first pair has chroma 128/128 and stays grey at 100. The second pair has 128/255,
        // and both of its pixels become 100, 9, 255.
        assertArrayEquals(intArrayOf(100, 100, 100, 100, 100, 100, 100, 9, 255, 100, 9, 255), (packed.data as Array<IntArray>)[0])

        val src = Picture(4, 1, arrayOf(intArrayOf(1, 2, 3, 4), intArrayOf(5, 6, 7, 8), intArrayOf(9, 10, 11, 12)), 0, 0)
        val dst = Picture(3, 1, arrayOf(IntArray(3), IntArray(3), IntArray(3)), 0, 0)
        // The destination is one sample narrower, so each plane keeps its first three samples and
        // drops the fourth.
        ConverterRegistry.CopyConverter().convert(src, dst)
        assertArrayEquals(arrayOf(intArrayOf(1, 2, 3), intArrayOf(5, 6, 7), intArrayOf(9, 10, 11)), dst.data as Array<IntArray>)
    }

    @Test
    fun reportsDescribeCrashesAndThreads() {
        val crash = IllegalStateException().apply { stackTrace = Array(150) { StackTraceElement("C", "m", "C.kt", it) } }
        val report = ExceptionReport(crash).toJson()
        assertEquals(IllegalStateException::class.java.name, report.getString("UnhandledExceptionName"))
        assertEquals("", report.getString("UnhandledExceptionReason"))
        val stack = report.getJSONArray("UnhandledExceptionCallStack")
        // The 150 frames are cut to the first 100 plus a marker entry, hence 101.
        assertEquals(101, stack.length())
        assertEquals("---BACKTRACE STOPPED AT 100 ENTRIES---", stack.getString(100))

        val snapshot = ThreadSnapshotter.snapshotThreads(Thread.currentThread().name, true)
        assertEquals(1, snapshot.threads.length())
        assertEquals(Thread.currentThread().name, snapshot.threads.getJSONObject(0).getString("title"))
        assertTrue(snapshot.topOfStack.isNotEmpty())
    }

    @Test
    fun ignoreListMergesAppExclusionsOnce() {
        val state = StateHolder().apply {
            screenName = "Home"
            pendingIgnores = mutableListOf("p1")
            excludedViews = listOf("v1")
            excludedScreens = listOf("s1")
        }
        val tracker = IgnoreListTracker(state)
        tracker.refreshIgnoreList()
        // The first refresh moves the pending p1 into ignoreBuffer, empties pendingIgnores, and
        // adds the app's excluded views and screens after p1.
        assertEquals(listOf("p1", "v1", "s1"), state.ignoredScreens.toList())
        assertEquals(listOf("p1"), tracker.ignoreBuffer)
        assertTrue(state.pendingIgnores!!.isEmpty())
        state.screenName = "Cart"
        state.pendingIgnores!!.add("p2")
        tracker.refreshIgnoreList()
        // A second refresh appends only the new p2; v1 and s1 are not added again. Earlier screen
        // names in ignoreToScreen are kept, and p2 is mapped to Cart.
        assertEquals(listOf("p1", "v1", "s1", "p2"), state.ignoredScreens.toList())
        assertEquals(mapOf("p1" to "Home", "v1" to "Home", "s1" to "Home", "p2" to "Cart"), state.ignoreToScreen)
    }
}
