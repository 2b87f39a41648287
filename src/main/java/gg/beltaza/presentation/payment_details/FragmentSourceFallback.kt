/*
 * Always yields the fragment passed to the constructor, unchanged.
 */
package gg.beltaza.presentation.payment_details

import androidx.fragment.app.Fragment

internal class FragmentSourceFallback(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
