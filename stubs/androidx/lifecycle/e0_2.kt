// Stand-in for the shrunk ProcessLifecycleOwner that the merged dispatcher b_2 reads (the real one
// keeps these counters private): counters a and b, sent flags c and d, and f, whose f sends an
// event to the registry.
package androidx.lifecycle

class e0_2 {
    class Registry(val events: MutableList<Lifecycle.Event> = ArrayList()) {
        fun f(event: Lifecycle.Event) {
            events.add(event)
        }
    }

    var a = 0
    var b = 0
    var c = false
    var d = false
    val f = Registry()
}
