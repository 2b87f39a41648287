/*
 * Provider that builds a new StripeApiRepository on each call to get, taking every constructor
 * argument from its own Provider at that moment. The seven providers are stored as given, and
 * create is a static shortcut to the constructor. Nothing is cached, so each call to get returns a
 * separate repository and asks every provider again.
 */
package injection;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;

import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Declared with a raw Provider, so get returns Object and callers must cast the result to
 * StripeApiRepository.
 */
public final class StripeApiRepositoryFactory implements Provider {
    public final Provider<Context> contextProvider;
    /**
     * The publishable key arrives as a Function0, so the repository receives a function that
     * yields the key rather than a fixed string.
     */
    public final Provider<Function0<String>> publishableKeyProvider;
    public final Provider<CoroutineContext> workContextProvider;
    public final Provider<Set<String>> productUsageProvider;
    public final Provider<PaymentAnalyticsRequestFactory> analyticsRequestFactoryProvider;
    public final Provider<wh.b_2> errorReporterProvider;
    public final Provider<qh.b_2> loggerProvider;

    public StripeApiRepositoryFactory(Provider<Context> contextProvider, Provider<Function0<String>> publishableKeyProvider, Provider<CoroutineContext> workContextProvider, Provider<Set<String>> productUsageProvider, Provider<PaymentAnalyticsRequestFactory> analyticsRequestFactoryProvider, Provider<wh.b_2> errorReporterProvider, Provider<qh.b_2> loggerProvider) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.workContextProvider = workContextProvider;
        this.productUsageProvider = productUsageProvider;
        this.analyticsRequestFactoryProvider = analyticsRequestFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Does exactly what the constructor does, with the arguments in the same order.
     */
    public static StripeApiRepositoryFactory create(Provider<Context> contextProvider,
            Provider<Function0<String>> publishableKeyProvider, Provider<CoroutineContext>
            workContextProvider, Provider<Set<String>> productUsageProvider, Provider<PaymentAnalyticsRequestFactory>
            analyticsRequestFactoryProvider, Provider<wh.b_2> errorReporterProvider, Provider<qh.b_2> loggerProvider) {
        return new StripeApiRepositoryFactory(contextProvider, publishableKeyProvider,
                workContextProvider, productUsageProvider, analyticsRequestFactoryProvider, errorReporterProvider, loggerProvider);
    }

    @Override
    public final Object get() {
        // Arguments are passed in the StripeApiRepository constructor's order: context, key
        // function, work context, product usage, analytics factory, then the last two providers.
        return new StripeApiRepository(contextProvider.get(),
                publishableKeyProvider.get(), workContextProvider.get(), productUsageProvider.get(), analyticsRequestFactoryProvider.get(), errorReporterProvider.get(), loggerProvider.get());
    }
}
