package gg.beltaza.start

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import gg.beltaza.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavigationActivityTest {
    @Test
    fun startsWithToolbarAndBottomNavigation() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()

            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            assertTrue(toolbar.isShown)
            assertSame(toolbar, activity.toolbarTitle!!.parent)

            val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
            assertTrue(navView.isShown)
            assertEquals(
                listOf(R.string.title_catalog, R.string.title_my_orders, R.string.title_notifications)
                    .map { activity.getString(it) },
                navView.menu.children.map { it.title.toString() }.toList()
            )
            assertEquals(R.id.navigation_catalog, navView.selectedItemId)
            assertEquals(R.id.navigation_catalog, activity.findNavController().currentDestination?.id)
        } finally {
            server.stop()
        }
    }
}
