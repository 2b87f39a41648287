// Stand-ins for Compose's Column and Arrangement (Compose is not on the build's class path): the
// column runs its content; nothing is laid out.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Arrangement {
    fun spacedBy(space: Dp): Any = space
}

/**
 * Ignores modifier and arrangement; Compose's Column places its children vertically using them.
 */
fun Column(modifier: Modifier = Modifier, verticalArrangement: Any? = null, content: () -> Unit) {
    content()
}
