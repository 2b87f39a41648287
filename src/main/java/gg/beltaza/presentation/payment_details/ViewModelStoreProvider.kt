package gg.beltaza.presentation.payment_details

import androidx.fragment.app.n0_2
import vo.g

internal class ViewModelStoreProvider(
    private val owner: g
) : () -> Any {
    /**
     * Resolves the owner again on every call instead of caching the store.
     */
    override fun invoke(): Any = n0_2.a(owner).viewModelStore
}
