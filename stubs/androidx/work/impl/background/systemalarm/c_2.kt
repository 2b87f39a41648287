// Stand-in for a WorkManager system-alarm command handler under its shrunk name (WorkManager is
// not on the build's class path).
package androidx.work.impl.background.systemalarm

class c_2 {
    companion object {
        fun b(handler: c_2) {}
    }
}
