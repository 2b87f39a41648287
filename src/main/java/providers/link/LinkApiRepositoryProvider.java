/*
 * Provider that builds a new LinkApiRepository on every get(), calling each of its six providers
 * once per call. The publishable key and account id arrive as Function0 suppliers rather than
 * plain strings.
 */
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
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<InlineSignupState> signupStateProvider;
    public final Provider<Function0<String>> stripeAccountIdProvider;
    public final Provider<Locale> localeProvider;
    public final Provider<CoroutineContext> workContext;

    /**
     * The ErrorReporter and the InlineSignupState providers are passed on in that order.
     */
    public LinkApiRepositoryProvider(Provider<Function0<String>> publishableKeyProvider, Provider<Function0<String>> stripeAccountIdProvider, Provider<ErrorReporter> errorReporterProvider, Provider<InlineSignupState> signupStateProvider, Provider<CoroutineContext> workContext, Provider<Locale> localeProvider) {
        // Field declaration order differs from parameter order; get() reads the fields by name, so
        // only the parameter order matters to callers.
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.signupStateProvider = signupStateProvider;
        this.workContext = workContext;
        this.localeProvider = localeProvider;
    }

    @Override
    public final Object get() {
        // Arguments go to LinkApiRepository in the constructor's parameter order: publishable key,
        // account id, error reporter, signup state, work context, locale.
        return new LinkApiRepository(publishableKeyProvider.get(), stripeAccountIdProvider.get(), errorReporterProvider.get(), signupStateProvider.get(), workContext.get(), localeProvider.get());
    }
}
