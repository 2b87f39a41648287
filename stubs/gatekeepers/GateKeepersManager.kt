// Stand-in for Facebook's gatekeepers-manager callback under a facade name (the Facebook SDK is
// not available here).
package gatekeepers

class GateKeepersManager {
    fun interface Callback {
        fun onCompleted()
    }
}
