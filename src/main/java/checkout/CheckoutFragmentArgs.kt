/*
 * Reads the checkout input from a navigation Bundle and fails when it is absent.
 */
package checkout

import android.os.Bundle
import androidx.navigation.NavArgs
import gg.beltaza.presentation.checkout.CheckoutInput

/**
 * The checkout's argument, read from the key "params" that ActionNavigationPaymentDetailsToCheckout
 * writes.
 */
data class CheckoutFragmentArgs(
    val input: CheckoutInput
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            // The class loader must be set before getParcelable so CheckoutInput can be
            // unmarshalled.
            bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
            // Missing or null input throws IllegalArgumentException rather than yielding args.
            @Suppress("DEPRECATION")
            val input = bundle.getParcelable<CheckoutInput>("params")
                ?: throw IllegalArgumentException("Required argument \"params\" is missing or null")
            return CheckoutFragmentArgs(input)
        }
    }
}
