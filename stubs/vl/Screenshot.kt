// Stand-ins for UXCam's screenshot-component types under their shrunk names (the SDK is not
// available here): the component SdkComponents builds, its event cache, the screenshot listener
// and the frame encoder interfaces.
package vl

import android.graphics.Bitmap

open class f_2

class e_2(vararg val parts: Any?) : f_2()

class a_2

interface b_2 {
    fun k(bitmap: Bitmap)
}

interface Encoder {
    fun apply(payload: Any): ByteArray
}
