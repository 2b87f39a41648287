// Stand-ins for Compose internals under shrunk names (Compose is not on the build's class path):
// the locale-aware lower-casing of place names and an entity type.
package z1

import java.util.Locale

object PlaceNormalizer {
    fun normalize(text: String, locale: Locale): String = text.lowercase(locale)
}

class Entity
