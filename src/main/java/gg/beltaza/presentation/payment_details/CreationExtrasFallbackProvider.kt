package gg.beltaza.presentation.payment_details

import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import f4.a_2
import vo.g

internal class CreationExtrasFallbackProvider(
    private val owner: g
) : () -> Any {
    /**
     * Owners without a default factory fall back to a_2.a_3.b.
     */
    override fun invoke(): Any =
        (n0_2.a(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.a_3.b
}
