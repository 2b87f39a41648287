package libs

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import app.databinding.SideMenuBottomItemBinding
import app.databinding.SideMenuDarkItemBinding
import gg.beltaza.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side-menu item bindings look their views up by id and name the first one missing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SideMenuItemBindingTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun row(vararg ids: Int) = ConstraintLayout(context).apply {
        ids.forEach { addView(TextView(context).apply { id = it }) }
    }

    @Test
    fun bindFindsTheViewsOrNamesTheMissingOne() {
        val bottom = row(R.id.side_menu_bottom_item_title)
        val bound = SideMenuBottomItemBinding.bind(bottom)
        assertSame(bottom.getChildAt(0), bound.titleView)
        assertSame(bottom, bound.root)

        val dark = row(R.id.side_menu_dark_item_icon_text, R.id.side_menu_dark_item_subtitle, R.id.side_menu_dark_item_title)
        assertSame(dark.getChildAt(2), SideMenuDarkItemBinding.bind(dark).sideMenuDarkItemTitle)
        val missing = runCatching { SideMenuDarkItemBinding.bind(row(R.id.side_menu_dark_item_icon_text)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: gg.beltaza:id/side_menu_dark_item_subtitle", missing?.message)
    }
}
