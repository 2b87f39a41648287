/*
 * Robolectric tests launch the app against a local server and walk the catalogue: the game list, a
 * game's categories and paged products, and product details with related products. Region switches
 * must reload prices in the new currency, and server failures must show an error toast. JUnit
 * makes a new instance per test, so each test gets its own server through the field initializer,
 * which the @After method stops. The helpers find views on the launched activity, tap adapter
 * positions, and settle the app. products() also polls the paging adapter until the expected ids
 * arrive or 10 s pass.
 */
package gg.beltaza.catalog

import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.gamelist.ProductAdapter
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.model.user.Region
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.productlist.ProductListFragment
import gg.beltaza.start.AppRun
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The catalogue, a game's product list and product details, used from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class CatalogTest {
    private val server = AppRun.startServer()
    /**
     * Set by launching in each test; every helper below throws if it is used before that.
     */
    private lateinit var app: BottomNavigationActivity

    @After
    fun stop() = server.stop()

    private fun list(id: Int) = app.findViewById<RecyclerView>(id)

    private fun tap(id: Int, position: Int) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test. The h1200dp screen keeps the rows on screen.
        list(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.settle(app)
    }

    /** Ids of the loaded cards of the product list [id]; waits (at most 10 s) for the paging to arrive at [expected]. */
    private fun products(expected: List<Int>, id: Int = R.id.offer_list_recycler_view): List<Int> {
        // The product lists use a paging adapter, so its snapshot holds only the pages loaded so
        // far.
        val adapter = list(id).adapter as ProductAdapter
        val end = System.currentTimeMillis() + 10_000
        while (adapter.snapshot().items.map { it.id } != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Each turn runs the main looper for 50 ms and sleeps 50 ms, so network pages from
            // other threads can arrive.
            Thread.sleep(50)
        }
        // The snapshot is returned even after a timeout, so the caller's assertEquals shows the
        // actual ids.
        return adapter.snapshot().items.map { it.id }
    }

    private fun texts(id: Int) = AppRun.texts(app.findViewById(id))

    private fun openGame() {
        app = AppRun.launch()
        // Position 1 is the first game, Starfall Raiders, as the toolbar title in the next test
        // shows; position 0 holds the heading texts.
        tap(R.id.game_list_recycler_view, 1)
    }

    @Test
    fun catalogueListsTheServersGames() {
        app = AppRun.launch()
        assertEquals(
            listOf("Boosting services", "Pick your game to see what we offer",
                "Starfall Raiders", "Iron Legion", "Mystic Arena", "Void Hunters"),
            texts(R.id.game_list_recycler_view)
        )
    }

    @Test
    fun gameShowsCategoriesAndPagedProductsInTheRegionsCurrency() {
        openGame()
        assertEquals("Starfall Raiders Services", app.toolbarTitle!!.text)
        assertEquals(listOf("Raids", "Leveling", "Gear"), texts(R.id.product_list_category_recycler_view))
        // 22 products: a page of 20, then the rest from offset 20. The server puts this machine in Europe.
        assertEquals((101..122).toList(), products((101..122).toList()))
        // This is a lambda so that it reads the row freshly each time, after a reload has bound it
        // again.
        val card = { AppRun.texts(list(R.id.offer_list_recycler_view).findViewHolderForAdapterPosition(1)!!.itemView) }
        // Row 1 is product 102. Its card shows the old price €46.49 and then the current €37.19,
        // which the details screen shows as "from €37.19".
        assertEquals(listOf("Obsidian Spire Raid: Heroic", "Full clear, Heroic loot", "€46.49", "€37.19"), card())

        // In the USA the list is loaded again: dollar prices, and product 122 is sold in Europe only.
        app.viewModel.regionController.setRegion(Region.Usa)
        assertEquals((101..121).toList(), products((101..121).toList()))
        // Settling lets the reloaded row bind before its dollar prices are read.
        AppRun.settle(app)
        assertEquals(listOf("Obsidian Spire Raid: Heroic", "Full clear, Heroic loot", "$49.99", "$39.99"), card())
    }

    @Test
    fun chipFiltersAndASecondTapClearsTheFilter() {
        openGame()
        // Gives the positions, among the three chips, whose background is selected.
        val highlighted = {
            (0..2).filter { list(R.id.product_list_category_recycler_view).findViewHolderForAdapterPosition(it)!!
                .itemView.findViewById<View>(R.id.category_item_background).isSelected }
        }
        // Chip 1 is "Leveling", which narrows the list to products 109 to 115.
        tap(R.id.product_list_category_recycler_view, 1)
        assertEquals((109..115).toList(), products((109..115).toList()))
        assertEquals(listOf(1), highlighted())

        tap(R.id.product_list_category_recycler_view, 1)
        assertEquals((101..122).toList(), products((101..122).toList()))
        assertEquals(emptyList<Int>(), highlighted())
        // Only the last load's collector still feeds the list.
        assertEquals(1, Account.screen<ProductListFragment>(app)!!.lifecycleScope.coroutineContext.job.children.count())
    }

    @Test
    fun productOpensItsDetailsWithEverySectionFilled() {
        openGame()
        // Row 1 is product 102, so its related products are the other raids, 101 and 103 to 105,
        // without 102 itself.
        tap(R.id.offer_list_recycler_view, 1)
        assertEquals("Obsidian Spire Raid: Heroic", app.toolbarTitle!!.text)
        mapOf(
            R.id.product_details_header to listOf("Full clear, Heroic loot", "834 reviews"),
            R.id.product_details_price_container to listOf("from €37.19", "€46.49", "Buy now"),
            R.id.product_details_est_start_container to listOf("Estimated start:", "1 h"),
            R.id.product_details_est_comp_time_container to listOf("Estimated completion:", "3 h"),
            R.id.product_details_what_you_get_container to listOf("What you get", "1", "Obsidian Spire Raid: Heroic",
                "2", "Done by a verified PRO", "3", "Progress updates in the order chat"),
            R.id.product_details_requirements_container to
                listOf("Requirements", "A character at the required level", "An active subscription"),
            // A line with a colon starts a row; the line after it is that row's description.
            R.id.product_details_more_info_container to listOf("More info", "1", "Start: 1 h", "2", "Completion: 3 h",
                "3", "Method: piloted or self-play", "The PRO never changes your account settings."),
            R.id.product_details_reviews_score to listOf("4.7 out of 5 based on 834 reviews"),
        ).forEach { (id, expected) -> assertEquals(expected, texts(id)) }
        // Related: the game's other raids.
        assertEquals(listOf(101, 103, 104, 105), products(listOf(101, 103, 104, 105), R.id.product_details_related_products_recycler))

        // In the USA the prices follow, and each section keeps its rows once.
        val whatYouGet = texts(R.id.product_details_what_you_get_container)
        app.viewModel.regionController.setRegion(Region.Usa)
        AppRun.settle(app)
        assertEquals(listOf("from $39.99", "$49.99", "Buy now"), texts(R.id.product_details_price_container))
        // The region reload rebuilds the sections; an equal list means no row was added twice.
        assertEquals(whatYouGet, texts(R.id.product_details_what_you_get_container))
        assertEquals(listOf("Requirements", "A character at the required level", "An active subscription"),
            texts(R.id.product_details_requirements_container))
        // The related list still has exactly one item decoration after the reload.
        assertEquals(1, list(R.id.product_details_related_products_recycler).itemDecorationCount)
    }

    @Test
    fun relatedProductOpensItsOwnDetails() {
        openGame()
        tap(R.id.offer_list_recycler_view, 1)
        // The related list is waited for so that position 0 (product 101) is bound before the tap.
        products(listOf(101, 103, 104, 105), R.id.product_details_related_products_recycler)
        tap(R.id.product_details_related_products_recycler, 0)

        val entry = app.findNavController().currentBackStackEntry!!
        assertEquals(R.id.navigation_product_details, entry.destination.id)
        @Suppress("DEPRECATION")
        assertEquals(101, entry.arguments!!.getParcelable<ProductDetailsArgs>("args")!!.productId)
        assertEquals("Obsidian Spire Raid: Normal", app.toolbarTitle!!.text)
        // No old price: only the price and the buy button.
        assertEquals(listOf("from €18.59", "Buy now"), texts(R.id.product_details_price_container))
        // On 101's details, the related list swaps 101 out for 102.
        assertEquals(listOf(102, 103, 104, 105), products(listOf(102, 103, 104, 105), R.id.product_details_related_products_recycler))
    }

    @Test
    fun productDetailsThatDoNotLoadShowTheErrorToast() {
        openGame()
        // The server stops after the product list has loaded, so only the details request fails.
        server.stop()
        tap(R.id.offer_list_recycler_view, 1)
        // Navigation still reaches the details screen; the failure shows only as a toast.
        assertEquals(R.id.navigation_product_details, app.findNavController().currentDestination!!.id)
        assertEquals(app.getString(R.string.general_error_title), ShadowToast.getTextOfLatestToast())
        // The progress indicator is hidden after the failure, not left spinning.
        assertEquals(View.GONE, app.findViewById<View>(R.id.product_details_progress_indicator).visibility)
    }

    @Test
    fun withTheServerStoppedTheCatalogueLoadShowsTheErrorToast() {
        server.stop()
        app = AppRun.launch()
        assertEquals(app.getString(R.string.general_error_title), ShadowToast.getTextOfLatestToast())
        // Only the two heading rows remain, because no game arrived.
        assertEquals(listOf("Boosting services", "Pick your game to see what we offer"), texts(R.id.game_list_recycler_view))
    }
}
