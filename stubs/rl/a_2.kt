// Stand-in for UXCam's SDK-components accessor under its shrunk name (the SDK is not available
// here): c() gives the components whose j.a is the screenshot source tag.
package rl

class a_2 {
    class Source(val a: Any? = null)

    val j = Source()

    companion object {
        private val instance = a_2()

        fun c() = instance
    }
}
