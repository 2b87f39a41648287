/*
 * Dependency graph for Link: the constructor turns each argument into a provider and chains
 * factories so that attestation, locale, the API client and repository, the cookie store, the
 * analytics reporter and finally the account manager are built from one another. Every factory
 * except the plain instances is wrapped in DoubleCheck, so each object is created on first get()
 * and then reused. inject and getLinkAccountManager both draw on these providers, so the view
 * model and outside callers share one account manager, reporter and attestation repository.
 */
package app.link.di;

import android.content.Context;

import app.dordevik.AttestationRequirementProvider;
import app.dordevik.CookieStoreProvider;
import app.link.account.LinkAccountManagerFactory;
import app.link.account.LinkApiClient;
import app.link.account.LinkApiClientProvider;
import app.link.analytics.AnalyticsReporterFactory;
import app.link.analytics.LinkAnalyticsReporter;
import app.link.inline.InlineSignupState;
import app.link.LinkCoreModule;
import app.link.SwitchingProvider;
import app.attestation.AttestationRepository;
import app.payment.state.PaymentSessionState;
import dagger.internal.DoubleCheck;
import app.di.internal.InstanceFactory;
import injection.ErrorReporter;
import javax.inject.Provider;
import providers.link.LinkApiRepositoryProvider;

import com.stripe.android.link.LinkPaymentLauncher;
import com.stripe.android.link.account.CookieStore;
import com.stripe.android.link.account.LinkAccountManager;
import com.stripe.android.link.repositories.LinkApiRepository;
import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class LinkComponentImpl extends LinkComponent {
  /**
   * Kept as a plain field as well as through configurationProvider; both refer to the same object,
   * so getConfiguration and the account manager see identical settings.
   */
  public final LinkPaymentLauncher.Configuration configuration;

  public Provider<AttestationRepository> attestationProvider;

  public Provider<Locale> localeProvider;

  public Provider<LinkApiClient> linkApiClientProvider;

  public Provider<LinkApiRepository> linkApiRepositoryProvider;

  public Provider<CookieStore> cookieStoreProvider;

  public Provider<LinkAccountManager> linkAccountManagerProvider;

  public Provider<LinkAnalyticsReporter> linkAnalyticsReporterProvider;

  public Provider<InlineSignupState> inlineSignupStateProvider;

  public InstanceFactory<LinkPaymentLauncher.Configuration> configurationProvider;

  public InstanceFactory<PaymentSessionState> paymentSessionStateProvider;

  public InstanceFactory<CoroutineContext> coroutineContextProvider;

  public InstanceFactory<ErrorReporter> errorReporterProvider;

  public InstanceFactory<Function0<String>> publishableKeyProvider;

  public InstanceFactory<Function0<String>> stripeAccountIdProvider;

  /**
   * publishableKey, then stripeAccountId, go to LinkApiRepositoryProvider. boolean_ is used only
   * by the attestation requirement provider.
   */
  public LinkComponentImpl(LinkCoreModule linkCoreModule,
      LinkPaymentLauncher.Configuration configuration, Context context,
      CoroutineContext coroutineContext, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory,
      PaymentSessionState paymentSessionState, ErrorReporter errorReporter, Boolean boolean_,
      Function0<String> publishableKey, Function0<String> stripeAccountId) {
    this.configuration = configuration;
    this.configurationProvider = InstanceFactory.create(configuration);
    this.publishableKeyProvider = InstanceFactory.create(publishableKey);
    this.stripeAccountIdProvider = InstanceFactory.create(stripeAccountId);
    this.errorReporterProvider = InstanceFactory.create(errorReporter);
    InstanceFactory<Boolean> booleanProvider = InstanceFactory.create(boolean_);
    AttestationRequirementProvider attestationRequirementProvider = new AttestationRequirementProvider(linkCoreModule, booleanProvider);
    // DoubleCheck caches the first result, so the inline signup state, the analytics reporter and
    // the injected view model all get one attestation repository.
    this.attestationProvider = DoubleCheck.provider(attestationRequirementProvider);
    this.coroutineContextProvider = InstanceFactory.create(coroutineContext);
    // Reads attestationProvider and coroutineContextProvider, so those must already be assigned
    // above; moving this line earlier would pass null fields into the factory.
    InlineSignupStateFactory inlineSignupStateFactory = new InlineSignupStateFactory(this.attestationProvider, this.coroutineContextProvider);
    this.inlineSignupStateProvider = DoubleCheck.provider(inlineSignupStateFactory);
    this.localeProvider = DoubleCheck.provider(new SwitchingProvider(0, linkCoreModule));
    // The repository depends on the inline signup state and locale providers, so the lines
    // building those must stay above this one.
    LinkApiRepositoryProvider linkApiRepositoryProvider = new LinkApiRepositoryProvider(this.publishableKeyProvider, this.stripeAccountIdProvider, this.errorReporterProvider, this.inlineSignupStateProvider, this.coroutineContextProvider, this.localeProvider);
    this.linkApiRepositoryProvider = DoubleCheck.provider(linkApiRepositoryProvider);
    InstanceFactory<Context> contextProvider = InstanceFactory.create(context);
    LinkApiClientProvider linkApiClientProvider = new LinkApiClientProvider(0, contextProvider);
    this.linkApiClientProvider = DoubleCheck.provider(linkApiClientProvider);
    // Built from the DoubleCheck-wrapped API client provider, which must be assigned first.
    CookieStoreProvider cookieStoreProvider = new CookieStoreProvider(this.linkApiClientProvider, 2);
    this.cookieStoreProvider = DoubleCheck.provider(cookieStoreProvider);
    this.paymentSessionStateProvider = InstanceFactory.create(paymentSessionState);
    InstanceFactory<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactoryProvider = InstanceFactory.create(paymentAnalyticsRequestFactory);
    // Shares coroutineContextProvider with the signup state and repository, and
    // attestationProvider with the signup state.
    AnalyticsReporterFactory analyticsReporterFactory = new AnalyticsReporterFactory(this.paymentSessionStateProvider, paymentAnalyticsRequestFactoryProvider, this.coroutineContextProvider, this.attestationProvider, 0);
    this.linkAnalyticsReporterProvider = DoubleCheck.provider(analyticsReporterFactory);
    // Built last because it consumes the configuration, repository, cookie store and reporter
    // providers; all four must be non-null here.
    LinkAccountManagerFactory linkAccountManagerFactory = new LinkAccountManagerFactory(this.configurationProvider, this.linkApiRepositoryProvider, this.cookieStoreProvider, this.linkAnalyticsReporterProvider);
    this.linkAccountManagerProvider = DoubleCheck.provider(linkAccountManagerFactory);
  }

  @Override
  public final LinkPaymentLauncher.Configuration getConfiguration() {
    return configuration;
  }

  @Override
  public final void inject(InlineSignupViewModel.a_2 holder) {
    // Each get() returns the instance cached by DoubleCheck, so repeated injections reuse the same
    // manager, reporter and repository while creating a fresh view model every call.
    LinkAccountManager linkAccountManager = this.linkAccountManagerProvider.get();
    LinkAnalyticsReporter linkAnalyticsReporter = this.linkAnalyticsReporterProvider.get();
    AttestationRepository attestationRepository = this.attestationProvider.get();
    LinkPaymentLauncher.Configuration configuration = this.configuration;
    // Overwrites holder.b each time inject runs.
    holder.b = new InlineSignupViewModel(configuration, linkAccountManager, linkAnalyticsReporter, attestationRepository);
  }

  @Override
  public final LinkAccountManager getLinkAccountManager() {
    // Returns the same cached manager that inject hands to the view model.
    return this.linkAccountManagerProvider.get();
  }
}
