/*
 * Shows a fixed checkout-success screen by inflating its generated layout binding and returning
 * the root view, with no state or logic of its own.
 */
package gg.beltaza.presentation.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.CheckoutSuccessBinding

class CheckoutSuccessFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CheckoutSuccessBinding.inflate(inflater, container).root
    }
}
