/*
 * Starts the app-wide work once the component has injected it: the region set-up first, then three
 * observers registered with observeForever on the user data, which no lifecycle will ever remove.
 */
package gg.beltaza;

import analytics.identity.AppMetricaUserObserver;
import analytics.identity.CrashlyticsUserObserver;
import analytics.identity.IntercomUserObserver;

import region.RegionController;

import user.model.UserRepository;

/**
 * The application named in the manifest. Hilt_SCApplication supplies its component and injects
 * the fields below before onCreate goes on.
 */
public class SCApplication extends Hilt_SCApplication {
  public UserRepository userRepository;

  public RegionController regionController;

  @Override
  public void onCreate() {
    // Must come first, because both fields are null until it returns and the calls below would
    // throw.
    super.onCreate();
    // The region of the request's address is asked for once per process, on the first launch.
    regionController.configure();
    // The SDKs follow the signed-in user for the life of the process.
    userRepository.userData().observeForever(new AppMetricaUserObserver());
    userRepository.userData().observeForever(new IntercomUserObserver());
    userRepository.userData().observeForever(new CrashlyticsUserObserver());
  }
}
