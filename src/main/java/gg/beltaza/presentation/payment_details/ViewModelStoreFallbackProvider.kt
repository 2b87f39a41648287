/*
 * Returns the lazily resolved owner's view model store, typed as Any.
 */
package gg.beltaza.presentation.payment_details

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreFallbackProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> Any {
    override fun invoke(): Any = owner.value.viewModelStore
}
