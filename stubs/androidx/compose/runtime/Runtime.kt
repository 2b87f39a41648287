// Stand-ins for Compose runtime types (Compose is not on the build's class path) under the real
// and shrunk names the merged helper files call; called members only, and they compose nothing.
package androidx.compose.runtime

import q0.q0_2

annotation class Composable

open class Composer {
    fun v() {}
    fun h() {}
    fun e(key: Int) {}
    fun G() {}
    fun H() {}
}

class ComposerImpl : Composer() {
    fun L0(value: Any?) {}
    fun V(value: Boolean) {}
    fun Y(): q0_2? = null
}

object a_2 {
    fun k(composer: Composer, value: Any?, block: Function2<*, *, *>) {}
}

class h_2
