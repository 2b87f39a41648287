package injection;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Builds a new StripeApiRepository on every get(). Each field's get() is called again at that
 * moment, so nothing is cached here.
 */
public final class StripeApiRepositoryFactory implements uo.a_2 {
    public final uo.a_2<Context> contextProvider;
    public final uo.a_2<Function0<String>> publishableKeyProvider;
    public final uo.a_2<CoroutineContext> workContextProvider;
    public final uo.a_2<Set<String>> productUsageProvider;
    public final uo.a_2<PaymentAnalyticsRequestFactory> analyticsRequestFactoryProvider;
    public final uo.a_2<wh.b_2> errorReporterProvider;
    public final uo.a_2<qh.b_2> loggerProvider;

    public StripeApiRepositoryFactory(uo.a_2<Context> contextProvider, uo.a_2<Function0<String>> publishableKeyProvider, uo.a_2<CoroutineContext> workContextProvider, uo.a_2<Set<String>> productUsageProvider, uo.a_2<PaymentAnalyticsRequestFactory> analyticsRequestFactoryProvider, uo.a_2<wh.b_2> errorReporterProvider, uo.a_2<qh.b_2> loggerProvider) {
        this.contextProvider = contextProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.workContextProvider = workContextProvider;
        this.productUsageProvider = productUsageProvider;
        this.analyticsRequestFactoryProvider = analyticsRequestFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static factory with the same effect as the constructor. Arguments must keep the
     * constructor's order, since several share a type.
     */
    public static StripeApiRepositoryFactory create(uo.a_2<Context> contextProvider,
            uo.a_2<Function0<String>> publishableKeyProvider, uo.a_2<CoroutineContext>
            workContextProvider, uo.a_2<Set<String>> productUsageProvider, uo.a_2<PaymentAnalyticsRequestFactory>
            analyticsRequestFactoryProvider, uo.a_2<wh.b_2> errorReporterProvider, uo.a_2<qh.b_2> loggerProvider) {
        return new StripeApiRepositoryFactory(contextProvider, publishableKeyProvider,
                workContextProvider, productUsageProvider, analyticsRequestFactoryProvider, errorReporterProvider, loggerProvider);
    }

    @Override
    public final Object get() {
        // Arguments follow the StripeApiRepository constructor's order. Swapping two of the same
        // type would still compile.
        return new StripeApiRepository(contextProvider.get(),
                publishableKeyProvider.get(), workContextProvider.get(), productUsageProvider.get(), analyticsRequestFactoryProvider.get(), errorReporterProvider.get(), loggerProvider.get());
    }
}
