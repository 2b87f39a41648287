// Stand-in for UXCam's shared session state (the SDK is not available here): the flags the
// session task toggles.
package state

class StateHolder {
    class Flags {
        var waiting = false
        var scheduled = false
    }

    val flags = Flags()

    companion object {
        var instance: StateHolder? = null
    }
}
