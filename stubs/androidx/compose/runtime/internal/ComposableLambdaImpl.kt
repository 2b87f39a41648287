// Stand-in for Compose's ComposableLambdaImpl (Compose is not on the build's class path).
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

class ComposableLambdaImpl(private val block: (Any?, Composer, Int) -> Any? = { _, _, _ -> null }) {
    fun invoke(p1: Any?, composer: Composer, changed: Int): Any? = block(p1, composer, changed)
}
