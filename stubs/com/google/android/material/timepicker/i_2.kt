// Stand-in for a Material time-picker class under its shrunk name (the real one is not reachable).
package com.google.android.material.timepicker

class i_2 {
    fun r() {}
}
