/*
 * Forwards the proceed action to the fragment's proceedDidTap overload for each navigation
 * argument that is set, in the order params, tips, unpaid order, each awaited before the next.
 */
package gg.beltaza.presentation.payment_details

class ProceedWithNavArgs(
    private val fragment: PaymentDetailsFragment,
) {
    suspend fun invoke() {
        fragment.navArgs.params?.let { nnParams ->
            fragment.proceedDidTap(nnParams)
        }

        fragment.navArgs.tips?.let { nnTips -> fragment.proceedDidTap(nnTips) }
        fragment.navArgs.unpaidOrder?.let { nnUnpaidOrder ->
            fragment.proceedDidTap(nnUnpaidOrder)
        }
    }
}
