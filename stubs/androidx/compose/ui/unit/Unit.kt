// Stand-ins for Compose's unit types (Compose is not on the build's class path).
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }

class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())
