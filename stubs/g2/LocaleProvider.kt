// Stand-in for Compose's current-locale holder under a facade name (Compose is not on the build's
// class path): the JVM default locale.
package g2

import java.util.Locale

class LocaleProvider {
    fun getLocale(): Locale = Locale.getDefault()

    companion object {
        private val instance = LocaleProvider()

        fun getInstance() = instance
    }
}
