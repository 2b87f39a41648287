/*
 * Row data for the adapter's game header: title and result-count text.
 */
package app.search

data class SearchProductsGameTitle(val resultsCountText: String, val gameTitle: String)
