// Stand-in for Compose's Modifier (Compose is not on the build's class path).
package androidx.compose.ui

interface Modifier {
    companion object : Modifier
}
