/*
 * Holds the three inputs of a polling component: the module, the SavedStateHandle and the view
 * model factory, all fixed at construction.
 */
package polling.di;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;

public final class PollingComponent {
    public final com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 module;
    public final SavedStateHandle savedStateHandle;
    public final PollingViewModel.a_2 viewModelFactory;

    /**
     * Parameter order is module, savedStateHandle, viewModelFactory. Field assignment order does not
     * matter.
     */
    public PollingComponent(com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 module, SavedStateHandle savedStateHandle, PollingViewModel.a_2 viewModelFactory) {
        // Nothing is null-checked here; PollingComponentBuilder.build checks the handle and the
        // factory before calling this constructor.
        this.module = module;
        this.viewModelFactory = viewModelFactory;
        this.savedStateHandle = savedStateHandle;
    }
}
