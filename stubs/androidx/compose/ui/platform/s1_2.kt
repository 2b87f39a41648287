// Stand-in for Compose's ViewConfiguration under its shrunk name (Compose is not on the build's
// class path).
package androidx.compose.ui.platform

class s1_2
