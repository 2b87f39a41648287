package polling.di;

import androidx.lifecycle.j0_2;

import com.google.android.gms.internal.measurement.b4_2;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;

public final class PollingComponentBuilder implements ComponentBuilder {

    public final com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 module;
    /**
     * There is no setter for this field. It must be assigned directly before build.
     */
    public j0_2 lifecycleOwner;
    public PollingViewModel.a_2 viewModelFactory;

    public PollingComponentBuilder(com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 module) {
        this.module = module;
    }

    @Override
    public final PollingComponentBuilder setViewModelFactory(PollingViewModel.a_2 viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
        return this;
    }

    /**
     * Before the component is constructed, each field is passed to b4_2.B together with its class.
     */
    public final PollingComponent build() {
        b4_2.B(j0_2.class, this.lifecycleOwner);
        b4_2.B(PollingViewModel.a_2.class, this.viewModelFactory);
        return new PollingComponent(this.module, this.lifecycleOwner, this.viewModelFactory);
    }
}
