/*
 * Groups payment-sheet state for one screen: read-only StateFlows of payment methods, Google Pay
 * state, Link availability and the current selection (null when nothing is selected), plus a
 * name-lookup function and a fixed enabled flag.
 */
package app.paymentstate

import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.state.GooglePayState
import kotlinx.coroutines.flow.StateFlow

class PaymentMethodsState(
    val paymentMethods: StateFlow<List<PaymentMethod>>,
    val googlePayState: StateFlow<GooglePayState>,
    val isLinkEnabled: StateFlow<Boolean>,
    val currentSelection: StateFlow<PaymentSelection?>,
    val nameProvider: (String) -> String,
    val isEnabled: Boolean,
)
