/*
 * offset is a second name for skip and always equals it.
 */
package search

/**
 * How many of one game's results to skip in a search across games.
 */
data class SearchProductsPagingParams(
    val gameId: Int,
    val skip: Int
) {
    val offset: Int
        get() = skip
}
