/*
 * Supplies the creation extras for a view model request, taken from the store owner at call time.
 */
package gg.beltaza.presentation.payment_details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner is lazy, so it is first resolved when invoke runs, not at construction.
 */
internal class CreationExtrasFallbackProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> Any {
    /**
     * Owners without a default factory fall back to CreationExtras.Empty.
     */
    override fun invoke(): Any =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
