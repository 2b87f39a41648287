// Stand-in for UXCam's activity/context provider (the SDK is not available here); called members
// only. No activity is tracked, so getCurrentContext() is null.
package nl

object ActivityProvider {
    fun getCurrentContext(): Any? = null

    fun isClassPresent(name: String): Boolean =
        runCatching { Class.forName(name, false, ActivityProvider::class.java.classLoader) }.isSuccess

    fun alignHeight(height: Int): Int = height
}
