/*
 * Base class for the application that builds the app-wide Hilt component from a context module
 * over this application. It injects the application with that component once, in onCreate.
 * componentManager holds the supplier and generatedComponent hands out what it yields. onCreate
 * casts the result to SCApplication_GeneratedInjector, which the singleton component type
 * implements.
 */
package gg.beltaza;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SCApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public final Object get() {
          // the builder goes unused; the component is built straight from the context module
          new DaggerSCApplication_HiltComponents_SingletonC$Builder(0);
          ApplicationContextModule contextModule = new ApplicationContextModule(Hilt_SCApplication.this);
          return new DaggerSCApplication_HiltComponents_SingletonC$SingletonCImpl(contextModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;
  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting, so a repeated onCreate does not inject twice. Injection
      // also finishes before super.onCreate runs.
      injected = true;
      ((SCApplication_GeneratedInjector) generatedComponent())
          .injectSCApplication((SCApplication) this);
    }
    super.onCreate();
  }
}
