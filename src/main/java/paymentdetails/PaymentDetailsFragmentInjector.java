/*
 * paymentdetails.BaseFragment calls this method on its cast component.
 */
package paymentdetails;

/** Injects the dependencies of the payment details fragment. */
public interface PaymentDetailsFragmentInjector {
    void injectPaymentDetailsFragment();
}
