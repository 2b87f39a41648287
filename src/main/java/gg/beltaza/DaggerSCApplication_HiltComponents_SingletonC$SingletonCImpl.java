/*
 * Hands out the app-wide objects and builds the narrower Hilt components on top of them. Each
 * singleton getter creates its object on first call from other getters, so one call can build a
 * chain: the first userRepository() makes the shared preferences, then SCRetrofitNetwork over
 * them, then UserRepositoryImpl over both. Every nested component and builder keeps only a
 * reference back to this instance and reaches its dependencies through those getters, so all
 * screens share the same repositories. View models come from a map of class to provider that is
 * rebuilt on every request.
 */
package gg.beltaza;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsTracker;
import app.analytics.MultiSdkAnalytics;
import app.network.api.GameService;
import app.payment.PaymentApi;

import consent.ConsentManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import gg.beltaza.model.game.GameNetworkDataSourceImpl;
import gg.beltaza.model.game.GameRepositoryImpl;
import gg.beltaza.model.payment.PaymentRepositoryImpl;
import gg.beltaza.model.tracking.GoogleConsentStorageImpl;
import gg.beltaza.model.user.UserRepositoryImpl;
import gg.beltaza.model.user.region.RegionControllerImpl;
import gg.beltaza.network.SCRetrofitNetwork;
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity;
import gg.beltaza.presentation.bottom_navigation.BottomNavigationViewModel;
import gg.beltaza.presentation.change_password.ChangePasswordViewModel;
import gg.beltaza.presentation.change_region.ChangeRegionViewModel;
import gg.beltaza.presentation.create_password.CreatePasswordViewModel;
import gg.beltaza.presentation.checkout.CheckoutViewModel;
import gg.beltaza.presentation.choose_options.ChooseOptionsViewModel;
import gg.beltaza.presentation.gamelist.GameListViewModel;
import gg.beltaza.presentation.my_orders.MyOrdersViewModel;
import gg.beltaza.presentation.notifications.NotificationsViewModel;
import gg.beltaza.presentation.order_details.OrderDetailsViewModel;
import gg.beltaza.presentation.payment_details.PaymentDetailsViewModel;
import gg.beltaza.presentation.productdetails.ProductDetailsViewModel;
import gg.beltaza.presentation.productlist.ProductListViewModel;
import gg.beltaza.presentation.reset_password.ResetPasswordViewModel;
import gg.beltaza.presentation.webview.ScWebviewViewModel;
import gg.beltaza.presentation.search_by_game.SearchByGameViewModel;
import gg.beltaza.presentation.search_products.SearchProductsViewModel;
import gg.beltaza.presentation.settings.SettingsViewModel;
import gg.beltaza.presentation.signin.SignInViewModel;
import gg.beltaza.presentation.tracking_settings.TrackingSettingsViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import referrer.InstallReferrerHandler;

import region.RegionController;

import resources.ResourcesProvider;

import user.model.UserRepository;

/**
 * The application component, kept by hand in the shape Dagger generates it. It owns the
 * singletons, each made on first use, and builds the narrower components that the hilt-android
 * runtime asks for: activity-retained, activity, fragment, view-model and service.
 */
public final class DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl extends SCApplication_HiltComponents$SingletonC {
  /**
   * context() reads the application context from this module on each call; nothing caches the
   * result.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Each of these fields stays null until its getter first runs, and is never replaced after that.
   * Code in this class reads them only through the getters, which is what makes the lazy creation
   * work.
   */
  private SharedPreferences sharedPreferences;

  private SCRetrofitNetwork sCRetrofitNetwork;

  private UserRepository userRepository;

  private GameService gameRepository;

  private RegionController regionController;

  private AnalyticsTracker analyticsTracker;

  private ConsentManager consentManager;

  private PaymentApi paymentRepository;

  private InstallReferrerHandler installReferrerHandler;

  public DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  /**
   * All the getters are synchronized on this one component, so two threads asking at once get the
   * same instance. A getter that calls another, as userRepository calls sCRetrofitNetwork,
   * re-enters the same monitor, which Java allows, so the chain cannot block itself.
   */
  public synchronized SharedPreferences sharedPreferences() {
    if (sharedPreferences == null) {
      // One private preferences file for the whole app: the network, user, region and consent
      // objects and BottomNavigationActivity all get this same instance.
      sharedPreferences = context().getSharedPreferences("gg.beltaza", Context.MODE_PRIVATE);
    }
    return sharedPreferences;
  }

  public synchronized SCRetrofitNetwork sCRetrofitNetwork() {
    if (sCRetrofitNetwork == null) {
      // Built over the shared preferences; every repository below that talks to the network gets
      // this one instance.
      sCRetrofitNetwork = new SCRetrofitNetwork(sharedPreferences());
    }
    return sCRetrofitNetwork;
  }

  public synchronized UserRepository userRepository() {
    if (userRepository == null) {
      userRepository = new UserRepositoryImpl(sCRetrofitNetwork(), sharedPreferences());
    }
    return userRepository;
  }

  public synchronized GameService gameRepository() {
    if (gameRepository == null) {
      // The game data source is made inline and held only by the repository, so nothing else
      // shares it.
      gameRepository = new GameRepositoryImpl(new GameNetworkDataSourceImpl(sCRetrofitNetwork()));
    }
    return gameRepository;
  }

  public synchronized RegionController regionController() {
    if (regionController == null) {
      regionController = new RegionControllerImpl(sCRetrofitNetwork(), sharedPreferences());
    }
    return regionController;
  }

  public synchronized AnalyticsTracker analyticsTracker() {
    if (analyticsTracker == null) {
      // Needs only the context, so it can be created before any network object exists.
      analyticsTracker = new MultiSdkAnalytics(context());
    }
    return analyticsTracker;
  }

  public synchronized ConsentManager consentManager() {
    if (consentManager == null) {
      // Asking for the consent manager also builds the region controller, and through it the
      // network, if neither exists yet.
      consentManager = new GoogleConsentStorageImpl(sharedPreferences(), regionController());
    }
    return consentManager;
  }

  public synchronized PaymentApi paymentRepository() {
    if (paymentRepository == null) {
      // Depends on userRepository(), so the payment repository and every view model share one user
      // repository.
      paymentRepository = new PaymentRepositoryImpl(sCRetrofitNetwork(), userRepository());
    }
    return paymentRepository;
  }

  public synchronized InstallReferrerHandler installReferrerHandler() {
    if (installReferrerHandler == null) {
      installReferrerHandler = new InstallReferrerHandler(context());
    }
    return installReferrerHandler;
  }

  /**
   * An empty set supplies no value for this flag, leaving the choice to the hilt-android runtime.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call makes a new retained-component builder pointing at this instance, so every
    // retained component sees the same singletons.
    return new ActivityRetainedCBuilder(this);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // The service component built here has no members, so it injects nothing.
    return new ServiceCBuilder();
  }

  @Override
  public void injectSCApplication(SCApplication SCApplication) {
    SCApplication.userRepository = userRepository();
    SCApplication.regionController = regionController();
  }

  /**
   * The Hilt factory makes the classes that are keys of the view-model map; any other class is
   * left to the default factory.
   */
  public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
    // Only the key set matters here. A throwaway ViewModelCImpl with a null saved state handle
    // supplies the map, and since no provider is invoked, the null never reaches
    // NotificationsViewModel.
    Map<Class<?>, Boolean> keys = new HashMap<Class<?>, Boolean>();
    for (Class<?> key : new ViewModelCImpl(this, null).getHiltViewModelMap().keySet()) {
      keys.put(key, true);
    }
    // This is rebuilt on every call. ActivityCImpl and FragmentCImpl call it each time Hilt asks
    // them for the factory, so the twenty keys are collected again each time.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelCBuilder(this));
  }

  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    public ActivityRetainedCBuilder(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      return this;
    }

    @Override
    public SCApplication_HiltComponents$ActivityRetainedC build() {
      // Each call makes a new retained component, and its lifecycle object is made along with it.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  public static final class ActivityRetainedCImpl extends SCApplication_HiltComponents$ActivityRetainedC {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    // Cleared by the runtime when the activity is finished for good.
    public final ActivityRetainedLifecycle activityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    public ActivityRetainedCImpl(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity builders get the singleton component directly; there are no retained-scope
      // objects to pass along.
      return new ActivityCBuilder(singletonC);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycle;
    }
  }

  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    public ActivityCBuilder(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      return this;
    }

    @Override
    public SCApplication_HiltComponents$ActivityC build() {
      return new ActivityCImpl(singletonC);
    }
  }

  public static final class ActivityCImpl extends SCApplication_HiltComponents$ActivityC {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    public ActivityCImpl(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the singleton, so activities and fragments see the same set of Hilt view
      // model classes.
      return singletonC.internalFactoryFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC);
    }

    @Override
    public void injectBottomNavigationActivity(BottomNavigationActivity activity) {
      // This is the same SharedPreferences object the repositories get, so the activity and they
      // read one file through one instance.
      activity.preferences = singletonC.sharedPreferences();
      activity.consentManager = singletonC.consentManager();
    }
  }

  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    public FragmentCBuilder(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      return this;
    }

    @Override
    public SCApplication_HiltComponents$FragmentC build() {
      return new FragmentCImpl(singletonC);
    }
  }

  /**
   * The fragments have no injected fields, so the injectors they cast to do nothing.
   */
  public static final class FragmentCImpl extends SCApplication_HiltComponents$FragmentC {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    public FragmentCImpl(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return singletonC.internalFactoryFactory();
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectSearchByGameFragment() {
    }

    @Override
    public void injectSigninFragment() {
    }

    @Override
    public void injectChooseOptionsFragment() {
    }

    @Override
    public void injectPaymentDetailsFragment() {
    }

    @Override
    public void injectCheckoutFragment() {
    }
  }

  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    /**
     * Set by savedStateHandle() before build() and left null if that was never called. Only the
     * NotificationsViewModel provider reads it.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public SCApplication_HiltComponents$ViewModelC build() {
      // Each build makes a fresh ViewModelCImpl carrying this builder's handle, so view models
      // made from it get that handle and not one from an earlier build.
      return new ViewModelCImpl(singletonC, savedStateHandle);
    }
  }

  public static final class ViewModelCImpl extends SCApplication_HiltComponents$ViewModelC {
    public final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC;

    public final SavedStateHandle savedStateHandle;

    public ViewModelCImpl(DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl singletonC, SavedStateHandle savedStateHandle) {
      this.singletonC = singletonC;
      this.savedStateHandle = savedStateHandle;
    }

    /**
     * One entry per ViewModel that `by viewModels()` asks for: its class and how it is made.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // The lambdas below call the singleton getters through c when a view model is requested, not
      // when the map is built, so building the map creates nothing.
      final DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl c = singletonC;
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<Class<?>, Provider<ViewModel>>();
      // Every provider call makes a new view model, but the repositories and trackers passed in
      // are the shared singletons; for example, two BottomNavigationViewModel instances get the
      // same SCRetrofitNetwork.
      map.put(BottomNavigationViewModel.class, () -> new BottomNavigationViewModel(c.sCRetrofitNetwork(), c.userRepository(), c.gameRepository(), c.regionController()));
      map.put(GameListViewModel.class, () -> new GameListViewModel(c.gameRepository()));
      map.put(ProductListViewModel.class, () -> new ProductListViewModel(c.gameRepository(), c.regionController(), c.analyticsTracker()));
      map.put(ProductDetailsViewModel.class, () -> new ProductDetailsViewModel(c.gameRepository(), c.regionController(), c.analyticsTracker()));
      map.put(ChangeRegionViewModel.class, () -> new ChangeRegionViewModel(c.regionController()));
      map.put(ResetPasswordViewModel.class, () -> new ResetPasswordViewModel(c.userRepository()));
      map.put(MyOrdersViewModel.class, () -> new MyOrdersViewModel(c.userRepository(), c.gameRepository(), c.sCRetrofitNetwork(), c.consentManager(), c.regionController()));
      map.put(OrderDetailsViewModel.class, () -> new OrderDetailsViewModel(c.userRepository(), c.gameRepository(), c.sCRetrofitNetwork(), c.consentManager(), c.regionController()));
      // This is the only view model given the saved state handle, so it is the only one here that
      // receives state saved through it.
      map.put(NotificationsViewModel.class, () -> new NotificationsViewModel(c.userRepository(), savedStateHandle));
      map.put(ScWebviewViewModel.class, () -> new ScWebviewViewModel(c.userRepository(), c.consentManager(), c.regionController()));
      // ResourcesProvider is not a singleton: each SearchProductsViewModel gets its own, over the
      // application context.
      map.put(SearchProductsViewModel.class, () -> new SearchProductsViewModel(c.gameRepository(), c.userRepository(), new ResourcesProvider(c.context()), c.regionController()));
      map.put(SearchByGameViewModel.class, () -> new SearchByGameViewModel(c.gameRepository(), c.regionController()));
      map.put(ChooseOptionsViewModel.class, () -> new ChooseOptionsViewModel(c.gameRepository(), c.sCRetrofitNetwork(), c.userRepository(), c.analyticsTracker(), c.consentManager(), c.regionController()));
      map.put(PaymentDetailsViewModel.class, () -> new PaymentDetailsViewModel(c.paymentRepository(), c.userRepository(), c.regionController(), c.analyticsTracker(), c.installReferrerHandler(), c.sCRetrofitNetwork()));
      map.put(CheckoutViewModel.class, () -> new CheckoutViewModel(c.sCRetrofitNetwork(), c.analyticsTracker(), c.userRepository(), c.regionController()));
      map.put(SignInViewModel.class, () -> new SignInViewModel(c.userRepository(), c.analyticsTracker()));
      map.put(ChangePasswordViewModel.class, () -> new ChangePasswordViewModel(c.userRepository()));
      map.put(CreatePasswordViewModel.class, () -> new CreatePasswordViewModel(c.userRepository()));
      map.put(SettingsViewModel.class, () -> new SettingsViewModel(c.userRepository()));
      map.put(TrackingSettingsViewModel.class, () -> new TrackingSettingsViewModel(c.consentManager()));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    @Override
    public ServiceCBuilder service(Service service) {
      return this;
    }

    @Override
    public SCApplication_HiltComponents$ServiceC build() {
      return new ServiceCImpl();
    }
  }

  public static final class ServiceCImpl extends SCApplication_HiltComponents$ServiceC {
  }
}
