package gg.beltaza.presentation.payment_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import vo.g

internal class DefaultFactoryFallbackProvider(
    private val fragment: Fragment,
    private val owner: g
) : () -> ViewModelProvider.Factory {
    /**
     * Prefers the resolved owner's default factory; when it has none, the fragment's own default
     * factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val factoryOwner = n0_2.a(owner) as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
