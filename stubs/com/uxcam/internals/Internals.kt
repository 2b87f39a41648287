// Stand-ins for UXCam SDK internals (not available here) under the shrunk names the leftover UXCam
// files call; called members only. bf_2 holds the colour-space keys of the JCodec copy.
package com.uxcam.internals

import android.graphics.Bitmap
import android.view.MotionEvent
import app.analytics.FrameSupport
import app.capture.d2_2
import app.sdk.FrameSource
import core.Components
import model.EventRecord
import provider.StorageProvider
import java.util.LinkedList
import java.util.Queue

class bf_2 private constructor() {
    companion object {
        @JvmField val e = bf_2()
        @JvmField val f = bf_2()
        @JvmField val g = bf_2()
        @JvmField val h = bf_2()
        @JvmField val i = bf_2()
        @JvmField val j = bf_2()
        @JvmField val k = bf_2()
        @JvmField val l = bf_2()
        @JvmField val n = bf_2()
    }
}

class u_2 {
    companion object {
        @JvmStatic fun a(event: MotionEvent) {}
    }
}

class dg_2<T> {
    val items = ArrayList<T>()
    val size get() = items.size
    fun b(item: T) {
        items.add(item)
    }
}

object k_2 {
    var j = 0L
    var m = false
    var f: dg_2<d2_2>? = null
    fun c(record: EventRecord) {}
}

class t_2 {
    var b: Any? = null
    var c: Any? = null
    var i = false
    var j = false
    var k = false
    var l = false

    companion object {
        var m = 0
    }
}

class o_2 {
    var j = false
}

class w_2 {
    fun a() {}
}

object r {
    fun a(tag: String) {}
}

class bk_2 {
    class Frames(val a: Queue<Bitmap> = LinkedList(), var b: Bitmap? = null) {
        fun a(bitmap: Bitmap) {
            a.add(bitmap)
        }
    }
    class FrameStore(private val frames: Frames = Frames()) {
        fun a() = frames
    }

    val a = FrameStore()

    constructor(components: Components, storage: StorageProvider)
    constructor(source: FrameSource, support: FrameSupport)

    companion object {
        var G: bk_2? = null
    }
}
