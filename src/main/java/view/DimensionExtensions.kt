/*
 * Scales dp by the display density and truncates toward zero: 1.5 dp at density 2.625 gives
 * 3.9375, so 3 px.
 */
package view

import android.util.TypedValue
import android.view.View

/**
 * Converts density-independent pixels to whole pixels on this view's display.
 */
fun View.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun View.dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
