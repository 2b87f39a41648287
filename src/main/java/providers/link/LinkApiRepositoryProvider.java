package providers.link;

import com.stripe.android.link.repositories.LinkApiRepository;

import javax.inject.Provider;

import injection.ErrorReporter;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import app.link.inline.InlineSignupState;

public final class LinkApiRepositoryProvider implements Provider {
    public final Provider<Function0<String>> publishableKeyProvider;
    public final Provider<ErrorReporter> requestExecutor;
    public final Provider<InlineSignupState> errorReporter;
    public final Provider<Function0<String>> stripeAccountIdProvider;
    public final Provider<Locale> localeProvider;
    public final Provider<CoroutineContext> workContext;

    /**
     * The requestExecutor provider yields an ErrorReporter and the errorReporter provider yields
     * an InlineSignupState. They are passed on in that order.
     */
    public LinkApiRepositoryProvider(Provider<Function0<String>> publishableKeyProvider, Provider<Function0<String>> stripeAccountIdProvider, Provider<ErrorReporter> requestExecutor, Provider<InlineSignupState> errorReporter, Provider<CoroutineContext> workContext, Provider<Locale> localeProvider) {
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
        this.requestExecutor = requestExecutor;
        this.errorReporter = errorReporter;
        this.workContext = workContext;
        this.localeProvider = localeProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new LinkApiRepository from fresh provider values, in constructor
        // parameter order.
        return new LinkApiRepository(publishableKeyProvider.get(), stripeAccountIdProvider.get(), requestExecutor.get(), errorReporter.get(), workContext.get(), localeProvider.get());
    }
}
