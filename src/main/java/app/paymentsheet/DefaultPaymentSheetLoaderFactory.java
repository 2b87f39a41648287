/*
 * Supplies a DefaultPaymentSheetLoader built from eleven dependency providers, one of which is a
 * fixed shared resource repository rather than a constructor argument. The constructor only stores
 * providers and resolves nothing. get() then calls every provider in field order and passes the
 * results by position to the loader constructor.
 */
package app.paymentsheet;

import app.attestation.AttestationRepository;
import app.customer.CustomerLoadResult;
import javax.inject.Provider;
import app.dordevik.CookieStoreProvider;
import app.googlepay.GooglePayRepositoryFactory;
import app.resources.ResourceRepository;
import app.resources.ResourceRepositoryFactory;
import app.state.PaymentSheetState;

import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.paymentsheet.PaymentSheet$CustomerConfiguration;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.repositories.ElementsSessionRepository;
import com.stripe.android.paymentsheet.state.DefaultPaymentSheetLoader;
import com.stripe.android.ui.core.forms.resources.FormResources;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class DefaultPaymentSheetLoaderFactory implements Provider {
    public final Provider<String> publishableKeyProvider;
    /**
     * Function providers: the loader receives one function that maps a customer configuration to a
     * load result and another that maps a Google Pay environment to a repository factory.
     */
    public final Provider<Function1<PaymentSheet$CustomerConfiguration, CustomerLoadResult>> customerConfigProvider;
    public final Provider<Function1<GooglePayEnvironment, GooglePayRepositoryFactory>> googlePayRepositoryFactoryProvider;
    public final Provider<ElementsSessionRepository> elementsSessionRepositoryProvider;
    public final Provider<ResourceRepository> resourceRepositoryProvider;
    public final Provider<PaymentSheetState> paymentSheetStateProvider;
    public final Provider<FormResources> resourcesProvider;
    public final Provider<AttestationRepository> attestationRepositoryProvider;
    public final Provider<EventReporter> eventReporterProvider;
    public final Provider<CoroutineContext> coroutineContextProvider;
    public final Provider<PaymentSheetLoaderConfig> loaderConfigProvider;

    /**
     * Parameters are raw Provider types, so the compiler cannot catch a swapped pair; only the
     * position of each argument decides which loader parameter it feeds.
     */
    public DefaultPaymentSheetLoaderFactory(
            Provider publishableKeyProvider,
            Provider customerConfigProvider,
            Provider googlePayRepositoryFactoryProvider,
            Provider elementsSessionRepositoryProvider,
            Provider paymentSheetStateProvider,
            Provider resourcesProvider,
            Provider attestationRepositoryProvider,
            Provider eventReporterProvider,
            Provider coroutineContextProvider,
            CookieStoreProvider cookieStoreProvider) {
        this.publishableKeyProvider = publishableKeyProvider;
        this.customerConfigProvider = customerConfigProvider;
        this.googlePayRepositoryFactoryProvider = googlePayRepositoryFactoryProvider;
        this.elementsSessionRepositoryProvider = elementsSessionRepositoryProvider;
        // The resource repository comes from the shared instance, not a parameter, so the fifth
        // provider is payment sheet state, not resources.
        this.resourceRepositoryProvider = ResourceRepositoryFactory.InstanceHolder.instance;
        this.paymentSheetStateProvider = paymentSheetStateProvider;
        this.resourcesProvider = resourcesProvider;
        this.attestationRepositoryProvider = attestationRepositoryProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        // The cookie store provider fills the loader config slot, and its get() result becomes the
        // loader's last argument.
        this.loaderConfigProvider = cookieStoreProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new loader and calls get() on every provider afresh. Whether
        // dependencies are shared across loaders therefore depends on whether the given providers
        // cache, as DoubleCheck-wrapped ones do.
        return new DefaultPaymentSheetLoader(
                this.publishableKeyProvider.get(),
                this.customerConfigProvider.get(),
                this.googlePayRepositoryFactoryProvider.get(),
                this.elementsSessionRepositoryProvider.get(),
                this.resourceRepositoryProvider.get(),
                this.paymentSheetStateProvider.get(),
                this.resourcesProvider.get(),
                this.attestationRepositoryProvider.get(),
                this.eventReporterProvider.get(),
                this.coroutineContextProvider.get(),
                this.loaderConfigProvider.get());
    }
}
