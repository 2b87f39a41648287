package app.places

import g2.LocaleProvider
import xk.PlacesCheck
import z1.PlaceNormalizer

interface PlaceMatcher {
    val knownPlaces: Set<String>?
    val searchQuery: String?
    val refreshAction: () -> Unit

    /**
     * Check whether [name] is one of the known places, places are available
     * _and_ a search phrase is set.
     *
     * @param name the place name to look up.
     * @param isPlacesAvailable tells whether places are available.
     */
    fun matchesPlace(
        name: String?,
        isPlacesAvailable: PlacesCheck
    ): Boolean {
        // A null knownPlaces means no match. Both sides use the same normaliser and current
        // locale, so matching follows its rules rather than exact spelling. The known list is
        // re-normalised on every call.
        val matchesName = knownPlaces?.let {
            val normalised = it
                .map { place -> PlaceNormalizer.normalize(place, LocaleProvider.getInstance().getLocale()) }
            normalised.contains(name?.let { place -> PlaceNormalizer.normalize(place, LocaleProvider.getInstance().getLocale()) })
        } ?: false

        // Availability is checked even when the name does not match.
        val hasQuery = isPlacesAvailable() && !searchQuery.isNullOrBlank()

        return matchesName && hasQuery
    }
}
