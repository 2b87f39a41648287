// Stand-in for ConstraintLayout's ViewTransition under its shrunk name (the real one keeps its
// set/clear tag ids package-private): p and q are those ids, -1 when unused.
package androidx.constraintlayout.motion.widget

class c_2 {
    var p = -1
    var q = -1
}
