/*
 * Returns the fragment's arguments bundle, read fresh on each call.
 */
package gg.beltaza.presentation.payment_details

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * Throws IllegalStateException naming the fragment when no arguments were set.
     */
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}
