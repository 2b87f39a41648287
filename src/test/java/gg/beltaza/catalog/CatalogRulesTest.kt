/*
 * Tests the rules beneath the catalogue directly, without the UI: the region controller, the
 * Retrofit client's cookie session, and per-game search paging. Each uses its own named
 * SharedPreferences file, so stored regions and cookies never leak between tests. The network
 * tests run inside runBlocking against a local server from AppRun, which is stopped in finally.
 */
package gg.beltaza.catalog

import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.ApiService
import gg.beltaza.model.game.GameNetworkDataSourceImpl
import gg.beltaza.model.user.Region
import gg.beltaza.model.user.region.RegionControllerImpl
import gg.beltaza.network.SCRetrofitNetwork
import gg.beltaza.start.AppRun
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import region.RegionResponse
import retrofit2.HttpException
import signup.SignUpRequest
import search.SearchProductsPagingParams

/** The rules under the catalogue: the region chosen at first launch, the session cookie, per-game search pages. */
@RunWith(RobolectricTestRunner::class)
class CatalogRulesTest {
    /**
     * Each name opens a separate preferences file; mode 0 is MODE_PRIVATE.
     */
    private fun prefs(name: String): SharedPreferences =
        ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences(name, 0)

    @Test
    fun configureAppliesTheServersRegionOnFirstLaunchOnly() {
        var asked = 0
        // The server's answer differs from the stored choice below.
        val api = object : ApiService by SCRetrofitNetwork(prefs("net")) {
            // Only the region lookup is overridden and counted; every other call goes to a real
            // client through delegation.
            override suspend fun getRegionFromRequest() = RegionResponse(Region.Usa.code).also { asked++ }
        }
        // commit() writes synchronously, so the stored Europe choice exists before configure()
        // runs.
        val stored = prefs("stored").apply { edit().putInt("RegionKey", Region.Europe.code).commit() }
        val later = RegionControllerImpl(api, stored)
        later.configure()

        val fresh = prefs("fresh")
        val first = RegionControllerImpl(api, fresh)
        // With nothing stored, the controller is not ready until configure() has fetched a region.
        assertFalse(first.isReady())
        first.configure()
        val end = System.currentTimeMillis() + 10_000
        // The region is written off the test thread, so this polls every 20 ms for up to 10 s,
        // then idles the main looper to run any work posted there.
        while (!fresh.contains("RegionKey") && System.currentTimeMillis() < end) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Region.Usa.code, fresh.getInt("RegionKey", -1))
        assertEquals(Region.Usa, first.getRegion())
        assertTrue(first.isReady())

        // Only the fresh controller asked the server; the one with a stored choice kept Europe and
        // never called it.
        assertEquals(1, asked)
        assertEquals(Region.Europe, later.getRegion())
        assertEquals(Region.Europe.code, stored.getInt("RegionKey", -1))
    }

    @Test
    fun cookieInterceptorsKeepAndSendTheSession() = runBlocking {
        val server = AppRun.startServer()
        try {
            val prefs = prefs("cookies")
            val api = SCRetrofitNetwork(prefs)
            // Registering signs in, and the session cookie is saved in these preferences.
            api.register(SignUpRequest("kim@example.com", "secret1"))
            api.getGames() // an answer without Set-Cookie leaves the session alone
            // A new client on the same preferences (the app started again) is still signed in.
            val user = SCRetrofitNetwork(prefs).getUser()["user"]!!.jsonObject
            assertEquals("kim@example.com", user["email"]!!.jsonPrimitive.content)
            api.logout()
            // After logout the session no longer authorizes, and getUser fails with HTTP 401. The
            // inner runBlocking is needed because assertThrows takes a plain, non-suspend lambda.
            assertEquals(401, assertThrows(HttpException::class.java) { runBlocking { api.getUser() } }.code())
        } finally {
            server.stop()
        }
    }

    @Test
    fun searchAsksEachGameForItsOwnPage() = runBlocking {
        val server = AppRun.startServer()
        try {
            val source = GameNetworkDataSourceImpl(SCRetrofitNetwork(prefs("search")))
            // The query is empty; game 1 is asked from offset 20 and game 2 from offset 0, each
            // with page size 20 as the first argument.
            val pages = source.filterProducts(
                "", listOf(SearchProductsPagingParams(1, 20), SearchProductsPagingParams(2, 0)), Region.Europe
            ).result
            // Two per game from each game's own offset; product 122 is sold in Europe only.
            assertEquals(mapOf("1" to listOf(121, 122), "2" to listOf(123, 124)), pages.mapValues { p -> p.value.result.map { it.id } })
            // total is game 1's whole count in Europe (22), not the size of the two-item page.
            assertEquals(22, pages["1"]!!.total)
        } finally {
            server.stop()
        }
    }
}
