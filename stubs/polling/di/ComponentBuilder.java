// Stand-in for Stripe's polling component builder interface (the Stripe SDK is not available
// here).
package polling.di;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;

public interface ComponentBuilder {
    ComponentBuilder setViewModelFactory(PollingViewModel.a_2 viewModelFactory);
}
