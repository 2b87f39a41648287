/*
 * Builds the object graph for a financial connections session. The constructor stores the sheet
 * configuration, then initialize creates every provider in dependency order, wrapping most in
 * DoubleCheck so each yields one cached instance per component. Later providers receive earlier
 * ones, so the network APIs share the same request factory, request options, locale and
 * attestation repository. The create methods pull from those cached providers to build session
 * completion, manifest fetching and attestation argument objects on demand.
 */
package app.dordevik;

import android.app.Application;

import app.api.AccountsApi;
import app.api.CompleteSessionApi;
import app.api.DefaultCompleteSessionApi;
import app.api.DordeVikApi;
import app.api.ManifestApi;
import app.api.PaginatedAccountsApi;
import app.args.AttestationArgs;
import app.attestation.ApiBetaVersion;
import app.attestation.AttestationRepository;
import app.auth.AuthFlowCoordinatorFactory;
import app.auth.ManifestRequestFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import app.di.internal.InstanceFactory;
import injection.ErrorReporter;
import app.link.inline.InlineSignupState;
import app.link.LinkCoreModule;
import app.link.SwitchingProvider;
import app.manifest.ManifestRepository;
import app.requests.ManifestDependencies;

import com.google.android.gms.internal.measurement.CoroutineContextModule;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.financialconnections.FinancialConnectionsSheet;
import com.stripe.android.financialconnections.di.ErrorReporterFactory;
import com.stripe.android.financialconnections.domain.CompleteFinancialConnectionsSession;
import com.stripe.android.financialconnections.domain.FetchPaginatedAccountsForSession;
import com.stripe.android.financialconnections.domain.GetManifest;
import com.stripe.android.financialconnections.domain.NativeAuthFlowCoordinator;
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse;
import com.stripe.android.financialconnections.navigation.NavigationManager;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState;
import com.stripe.android.financialconnections.repository.SaveToLinkWithStripeSucceededRepository;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

import providers.analytics.AnalyticsTracker;

/**
 * Fields other than configuration and self are non-final because initialize assigns them after
 * construction; the constructor runs it before returning, so they are set by the time any create
 * method is called.
 */
public final class DordeVikComponent implements DordeVikSubcomponent {
    public Provider<AccountsApi> accountsApiProvider;
    public Provider<Boolean> betaEnabledProvider;
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public Provider<ApiBetaVersion> apiBetaVersionProvider;
    public Provider<String> apiBaseUrlProvider;
    public Provider<String> apiKeyProvider;
    public Provider<ApiRequest.Factory> apiRequestFactoryProvider;
    public Provider<ApiRequest.Options> apiRequestOptionsProvider;
    public Provider<AttestationRepository> attestationRepositoryProvider;
    public Provider<NativeAuthFlowCoordinator> authFlowCoordinatorProvider;
    public Provider<String> cookieStoreProvider;
    public Provider<CompleteSessionApi> completeSessionApiProvider;
    public final FinancialConnectionsSheet.Configuration configuration;
    public InstanceFactory configurationFactory;
    public Provider<CoroutineContext> coroutineContextProvider;
    public final DordeVikComponent self = this;
    public Provider<ErrorReporter> errorReporterProvider;
    public Provider<DordeVikApi> dordeVikApiProvider;
    public Provider<Locale> localeProvider;
    public Provider<ManifestRepository> manifestProvider;
    public Provider<NavigationManager> navigationManagerProvider;
    public Provider<PaginatedAccountsApi> paginatedAccountsApiProvider;
    public InstanceFactory applicationContext;
    public Provider<SaveToLinkWithStripeSucceededRepository> saveToLinkProvider;
    public Provider<ManifestApi> manifestApiProvider;

    public ManifestDependencies manifestDependencies;
    public Provider<StripeImageLoader> imageLoaderProvider;
    public Provider<InlineSignupState> inlineSignupStateProvider;

    /**
     * The module and dependency arguments go straight to initialize; synchronizeSessionResponse
     * may be null, and initialize maps that to an empty instance factory.
     */
    public DordeVikComponent(DordeVikDependencies dordeVikDependencies,
                                         LinkCoreModule linkCoreModule,
                                         CoroutineContextModule module,
                                         SynchronizeSessionResponse synchronizeSessionResponse,
                                         Application application,
                                         FinancialConnectionsSheetNativeState dordeVikSheetNativeState,
                                         FinancialConnectionsSheet.Configuration configuration) {
        // Set before initialize so the create methods, which read this field, see the same
        // configuration that initialize wraps into configurationFactory.
        this.configuration = configuration;
        initialize(application, dordeVikDependencies, linkCoreModule, module,
                synchronizeSessionResponse, dordeVikSheetNativeState,
                configuration);
    }

    /**
     * Both arguments draw from completeSessionApiProvider, which is DoubleCheck-wrapped, so the
     * session completer and the paginated account fetcher share one CompleteSessionApi instance;
     * each call still builds new wrapper objects.
     */
    public final CompleteFinancialConnectionsSession createCompleteSession() {
        return new CompleteFinancialConnectionsSession(
                completeSessionApiProvider.get(),
                new FetchPaginatedAccountsForSession(completeSessionApiProvider.get()),
                configuration
        );
    }

    /**
     * Builds a new GetManifest on each call from the stored configuration, the cached API client
     * and the cached cookie store string.
     */
    public final GetManifest createGetManifest() {
        return new GetManifest(
                configuration,
                dordeVikApiProvider.get(),
                cookieStoreProvider.get()
        );
    }

    /**
     * Wraps the single cached attestation repository, the same one given to the navigation, API
     * and analytics providers.
     */
    public final AttestationArgs createRepository() {
        return new AttestationArgs(
                attestationRepositoryProvider.get()
        );
    }

    /**
     * Assignment order matters: each provider field is read when a later factory is constructed,
     * so assigning one after its consumer would hand that consumer null. DoubleCheck.provider
     * defers creation until the first get() and then returns the cached value, so this method
     * builds few real objects itself.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(
            Application application,
            final DordeVikDependencies dordeVikDependencies,
            final LinkCoreModule linkCoreModule,
            CoroutineContextModule module,
            final SynchronizeSessionResponse synchronizeSessionResponse,
            FinancialConnectionsSheetNativeState dordeVikSheetNativeState,
            FinancialConnectionsSheet.Configuration configuration
    ) {
        // The beta flag is always false because FalseProvider returns Boolean.FALSE; it feeds the
        // attestation requirement provider on the next line.
        betaEnabledProvider = DoubleCheck.provider(
                FalseProvider.InstanceHolder.instance);
        attestationRepositoryProvider = DoubleCheck.provider(
                new AttestationRequirementProvider(linkCoreModule, betaEnabledProvider));
        navigationManagerProvider = DoubleCheck.provider(
                new NavigationManagerFactory(dordeVikDependencies, attestationRepositoryProvider, 0)
        );
        // The Application is wrapped as a provider so the image loader, cookie store and analytics
        // factories can take it like any other dependency.
        applicationContext = InstanceFactory.create(application);
        imageLoaderProvider = DoubleCheck.provider(
                new ImageLoaderFactory(dordeVikDependencies, applicationContext, 0)
        );
        authFlowCoordinatorProvider = DoubleCheck.provider(
                AuthFlowCoordinatorFactory.InstanceHolder.instance
        );

        // The coroutine context comes from the module through SwitchingProvider and is reused by
        // the manifest provider below.
        coroutineContextProvider = DoubleCheck.provider(
                SwitchingProvider.create(
                        module
                )
        );

        // Uses the same class as the attestation repository provider but a different constructor.
        // The result is the manifest repository shared by manifestDependencies, analytics and
        // inline signup.
        manifestProvider = DoubleCheck.provider(
                new AttestationRequirementProvider(coroutineContextProvider, attestationRepositoryProvider, 0)
        );

        errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.InstanceHolder.instance);

        // This is a plain object, not a provider. It bundles the manifest and error reporter
        // providers and is handed to each API provider below.
        manifestDependencies = new ManifestDependencies(
                manifestProvider,
                errorReporterProvider
        );

        // ClientApiBetaProvider creates a new ApiBetaVersion on every get(); wrapping it makes the
        // component reuse one.
        apiBetaVersionProvider = DoubleCheck.provider(
                ClientApiBetaProvider.InstanceHolder.instance);

        apiRequestFactoryProvider = DoubleCheck.provider(
                new ApiRequestFactoryProvider(apiBetaVersionProvider)
        );

        // Created before the key and base URL providers because both read the configuration
        // through it.
        configurationFactory = InstanceFactory.create(configuration);

        apiKeyProvider = DoubleCheck.provider(
                new ApiKeyProvider(configurationFactory)
        );

        apiBaseUrlProvider = DoubleCheck.provider(
                new ApiBaseUrlProvider(configurationFactory)
        );

        // Request options combine the key and base URL, so both must exist first; every API
        // provider below uses this one options provider.
        apiRequestOptionsProvider = DoubleCheck.provider(
                new ApiRequestOptionsProvider(apiKeyProvider, apiBaseUrlProvider)
        );

        localeProvider = DoubleCheck.provider(
                new SwitchingProvider(0, linkCoreModule)
        );

        // A null synchronizeSessionResponse becomes InstanceFactory.EMPTY, so the API provider
        // always receives a non-null provider object.
        dordeVikApiProvider = DoubleCheck.provider(
                new DordeVikApiProvider(
                        dordeVikDependencies,
                        manifestDependencies,
                        apiRequestFactoryProvider,
                        apiRequestOptionsProvider,
                        localeProvider,
                        attestationRepositoryProvider,
                        synchronizeSessionResponse == null ? InstanceFactory.EMPTY : new InstanceFactory(synchronizeSessionResponse)
                )
        );

        cookieStoreProvider = DoubleCheck.provider(
                new CookieStoreProvider(applicationContext, 0));

        // DefaultCompleteSessionApi is constructed right here during initialize, unlike the
        // DoubleCheck-wrapped values; it receives the shared options and request factory.
        completeSessionApiProvider = DoubleCheck.provider(
                new CompleteSessionApiProvider(0,
                        new DefaultCompleteSessionApi(manifestDependencies, apiRequestOptionsProvider, apiRequestFactoryProvider))
        );

        // Analytics gets a new ManifestRequestFactory tied to the cached API client, configuration
        // and cookie store, alongside the shared locale and manifest repository.
        analyticsTrackerProvider = DoubleCheck.provider(
                new AnalyticsTrackerProvider(
                        applicationContext, attestationRepositoryProvider,
                        new ManifestRequestFactory(dordeVikApiProvider, configurationFactory, cookieStoreProvider),
                        localeProvider,
                        configurationFactory,
                        manifestProvider
                )
        );

        paginatedAccountsApiProvider = DoubleCheck.provider(
                new PaginatedAccountsApiProvider(
                        dordeVikDependencies,
                        manifestDependencies,
                        apiRequestFactoryProvider,
                        apiRequestOptionsProvider)
        );

        // Argument order differs from the paginated accounts provider: here options come before
        // the request factory.
        accountsApiProvider = DoubleCheck.provider(
                new AccountsApiProvider(
                        dordeVikDependencies,
                        manifestDependencies,
                        apiRequestOptionsProvider,
                        apiRequestFactoryProvider,
                        attestationRepositoryProvider)
        );

        // The Save-to-Link repository comes from SwitchingProvider index 2 with
        // dordeVikDependencies, while the locale above uses index 0 with the link module.
        saveToLinkProvider = DoubleCheck.provider(
                new SwitchingProvider(2, dordeVikDependencies)
        );

        inlineSignupStateProvider = DoubleCheck.provider(
                new InlineSignupStateProvider(dordeVikDependencies, apiBetaVersionProvider, manifestProvider, 0)
        );

        // Wired last because it needs the inline signup state, the shared options and a separate
        // ManifestApiDependencies bundle built from the same shared providers.
        manifestApiProvider = DoubleCheck.provider(
                new ManifestApiProvider(
                        dordeVikDependencies,
                        inlineSignupStateProvider,
                        apiRequestOptionsProvider,
                        new ManifestApiDependencies(
                                dordeVikDependencies,
                                manifestDependencies,
                                apiRequestOptionsProvider,
                                apiRequestFactoryProvider),
                        localeProvider,
                        attestationRepositoryProvider
                )
        );

    }

}
