/*
 * Casts whatever the wrapped source returns to a ViewModelStoreOwner, throwing ClassCastException
 * otherwise.
 */
package gg.beltaza.presentation.payment_details

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerFallbackSource(
    private val source: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = source() as ViewModelStoreOwner
}
