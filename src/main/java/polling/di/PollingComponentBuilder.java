/*
 * Collects a SavedStateHandle and a view model factory on top of a module fixed at construction,
 * then creates a PollingComponent. Both collected values must be set before build, which throws
 * otherwise.
 */
package polling.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;

public final class PollingComponentBuilder implements ComponentBuilder {

    public final com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 module;
    /**
     * Must be non-null by the time build runs.
     */
    public SavedStateHandle savedStateHandle;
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
     * Before the component is constructed, each field is passed to checkBuilderRequirement together with its class.
     */
    public final PollingComponent build() {
        // checkBuilderRequirement throws IllegalStateException naming the class when the value is
        // null, so no partial component is made.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelFactory, PollingViewModel.a_2.class);
        return new PollingComponent(this.module, this.savedStateHandle, this.viewModelFactory);
    }
}
