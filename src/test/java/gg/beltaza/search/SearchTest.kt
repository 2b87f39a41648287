/*
 * Robolectric tests of product search, driven through the real activity against a shop server that
 * each test starts and stops in finally. Helpers open search, type queries, turn the laid-out rows
 * into strings and read which product details were opened, so a whole result list can be compared
 * with one listOf. The tests cover results grouped per game, a stale answer dropped when a newer
 * query arrives, Load more within one game, and search limited to one game with its total.
 */
package gg.beltaza.search

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchProductsAdapter
import app.search.SearchProductsGameTitle
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.model.game.Game
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.search_by_game.SearchByGameFragment
import gg.beltaza.start.AppRun
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search across games (job 5) and search in one game (job 6), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough that every result row is laid out
class SearchTest {
    /**
     * Before any query is typed, the list's only row shows this hint.
     */
    private val hint = "Search by name, description, keywords etc."

    /** Each row on show: a game's header ("N results from" and the game), else its first text (a product's title). */
    private fun rows(list: RecyclerView) = list.children.map { row ->
        AppRun.texts(row).let { if (it[0].endsWith("results from")) it.joinToString(" ") else it[0] }
    }.toList()

    /**
     * Matches only a row's first text, so it can target a product title or a Load more row. index
     * picks among equal rows in list order, and toList()[index] throws if fewer rows match.
     */
    private fun tap(activity: BottomNavigationActivity, list: RecyclerView, text: String, index: Int = 0) {
        list.children.filter { AppRun.texts(it).firstOrNull() == text }.toList()[index].performClick()
        AppRun.settle(activity)
    }

    /** Taps the toolbar's search action; gives the result list of the search across games. */
    private fun openSearch(activity: BottomNavigationActivity): RecyclerView {
        // clickMenuItem calls the activity's options-item handling directly, without the toolbar
        // being drawn.
        shadowOf(activity).clickMenuItem(R.id.action_search)
        AppRun.settle(activity)
        return activity.findViewById(R.id.search_products_recycler_view)
    }

    private fun search(activity: BottomNavigationActivity, query: String) {
        // submit is false, so the search must react to the text change alone; settle lets the
        // request and its answer arrive.
        activity.findViewById<SearchView>(R.id.search_view).setQuery(query, false)
        AppRun.settle(activity)
    }

    private fun openedDetails(activity: BottomNavigationActivity): ProductDetailsArgs {
        // The current entry's arguments are those the details screen was opened with; its args
        // parcelable carries the product id.
        val entry = activity.findNavController().currentBackStackEntry!!
        assertEquals(R.id.navigation_product_details, entry.destination.id)
        // The one-argument getParcelable is deprecated from API 33, so the warning is suppressed.
        @Suppress("DEPRECATION")
        return (entry.arguments as Bundle).getParcelable("args")!!
    }

    @Test
    fun searchAcrossGamesGroupsResultsPerGameAndOpensDetails() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            val list = openSearch(activity)
            assertEquals(R.id.navigation_search_products, activity.findNavController().currentDestination!!.id)
            assertEquals(listOf(hint), rows(list))

            search(activity, "zzz")
            // A query matching nothing shows a single No results found row.
            assertEquals(listOf("No results found"), rows(list))

            search(activity, "boost")
            // Results are grouped under one header per game, and each header counts that game's
            // matches.
            assertEquals(
                listOf(
                    "2 results from Starfall Raiders", "Level 1-60 Boost", "Level 60-70 Boost",
                    "2 results from Iron Legion", "Rank Boost: Silver to Gold", "Rank Boost: Gold to Platinum",
                ),
                rows(list)
            )

            tap(activity, list, "Rank Boost: Gold to Platinum")
            // Tapping a title opens its details with that product's id, 125 for this row.
            assertEquals(125, openedDetails(activity).productId)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNewQueryStopsTheSearchStillWaitingForItsAnswer() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            // The adapter is kept so its inserts can be observed after the stale query.
            val adapter = openSearch(activity).adapter as SearchProductsAdapter
            search(activity, "raid")
            val searchView = activity.findViewById<SearchView>(R.id.search_view)
            // submit is true, so the search for zzz starts at once.
            searchView.setQuery("zzz", true)
            shadowOf(Looper.getMainLooper()).idle() // "zzz" is asked for,
            Thread.sleep(1000) // and its answer waits for the main thread
            // What the list shows from here on: a newer query drops that answer.
            val shown = mutableListOf<Any>()
            // Only insertions are recorded, with the adapter's whole item list copied each time.
            // If the answer to zzz still reached the list, No results found would appear among
            // them.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    shown.addAll(adapter.items)
                }
            })
            searchView.setQuery("boost", true)
            AppRun.settle(activity)
            assertFalse("No results found" in shown)
            // The first item is the boost header, so the newest query's answer is the one shown.
            assertEquals(SearchProductsGameTitle("2 results from", "Starfall Raiders"), adapter.items[0])
        } finally {
            server.stop()
        }
    }

    @Test
    fun loadMoreAppendsTheNextTwoOfThatGameOnly() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            val list = openSearch(activity)
            // "ra" matches products of three games. Each game first shows 2 results, and only
            // games with more than 2 get a Load more row.
            search(activity, "ra")

            tap(activity, list, "Load more", 0) // Starfall Raiders: 10 results
            tap(activity, list, "Load more", 0)
            // Index 1 is now Iron Legion's Load more. Its 2 shown plus 2 more reach all 4 results,
            // so its Load more row goes away.
            tap(activity, list, "Load more", 1) // Iron Legion: 4 results
            // Starfall Raiders shows 2 + 2 + 2 = 6 of its 10 results and keeps Load more. Mystic
            // Arena has only 2 results and never had that row.
            assertEquals(
                listOf(
                    "10 results from Starfall Raiders", "Obsidian Spire Raid: Normal", "Obsidian Spire Raid: Heroic",
                    "Obsidian Spire Raid: Mythic", "Crimson Vault Raid: Normal", "Crimson Vault Raid: Heroic",
                    "Ashen Drake Mount Run", "Load more",
                    "4 results from Iron Legion", "Ranked Placement Matches", "Rank Boost: Silver to Gold",
                    "Rank Boost: Gold to Platinum", "Campaign Completion: Veteran",
                    "2 results from Mystic Arena", "Arena Rating +200", "Arena Rating 2400",
                ),
                rows(list)
            )
        } finally {
            server.stop()
        }
    }

    @Test
    fun searchInOneGameShowsTheTotalAndOpensDetails() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            val nav = activity.findNavController()
            // With a game opened first, the search action leads to search in that game, and the
            // game is passed as an argument.
            tap(activity, activity.findViewById(R.id.game_list_recycler_view), "Starfall Raiders")
            assertEquals(R.id.navigation_product_list, nav.currentDestination!!.id)
            shadowOf(activity).clickMenuItem(R.id.action_search)
            AppRun.settle(activity)
            assertEquals(R.id.navigation_search_by_game, nav.currentDestination!!.id)
            @Suppress("DEPRECATION")
            assertEquals("Starfall Raiders", nav.currentBackStackEntry!!.arguments!!.getParcelable<Game>("game")!!.title)

            val list = activity.findViewById<RecyclerView>(R.id.search_products_recycler_view)
            search(activity, "raid")
            // In one game the header is only the count, without a game name, and all 7 matches are
            // listed with no Load more row.
            assertEquals(
                listOf(
                    "7 results", "Obsidian Spire Raid: Normal", "Obsidian Spire Raid: Heroic",
                    "Obsidian Spire Raid: Mythic", "Crimson Vault Raid: Normal", "Crimson Vault Raid: Heroic",
                    "Raid Season Pass", "Raid Achievement Bundle",
                ),
                rows(list)
            )
            search(activity, "boost") // a new query replaces the results
            assertEquals(listOf("2 results", "Level 1-60 Boost", "Level 60-70 Boost"), rows(list))
            // The earlier query's collector stopped with it.
            assertEquals(1, Account.screen<SearchByGameFragment>(activity)!!.lifecycleScope.coroutineContext.job.children.count())

            tap(activity, list, "Level 60-70 Boost")
            // The tapped row's details open with its product id, 110.
            assertEquals(110, openedDetails(activity).productId)
        } finally {
            server.stop()
        }
    }
}
