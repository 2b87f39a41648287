// Stand-ins for R8 lambda classes that the merged dispatcher RunnableGroup names in this package
// (the originals are shrunk away): f_2 holds a runnable to run once, h_2 is a runnable group that
// does nothing here.
package androidx.activity

class f_2 {
    var b: Runnable? = null
}

class h_2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {}
}
