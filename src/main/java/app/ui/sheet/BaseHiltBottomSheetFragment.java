/*
 * Hilt plumbing for a bottom sheet dialog fragment: on attach it wraps the host context in a Hilt
 * fragment context, lazily builds one component manager, and injects the fragment through that
 * component once. getContext and onGetLayoutInflater route through the wrapper, and the default
 * view model factory is swapped for Hilt's. The injected flag, wrapper and component manager are
 * set on first use and never cleared, and onAttach(Activity) rejects a later attach to a different
 * activity.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import gg.beltaza.presentation.privacy_bottom_sheet.PrivacyBottomSheetFragment;

public abstract class BaseHiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object>
{
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean disableGetContextFix;
  /**
   * volatile so the unsynchronized first check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseHiltBottomSheetFragment()
  {
    super();
  }

  public BaseHiltBottomSheetFragment(int layoutResID)
  {
    super(layoutResID);
  }

  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the lock is taken only while the manager is null, and the second
    // check stops two threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentLock)
      {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext()
  {
    Context context = super.getContext();
    // Before attach the superclass context is null; unless the fix is disabled this returns null
    // rather than building a wrapper.
    if ((null == context) && (!this.disableGetContextFix)) {
      return null;
    }
    initializeComponentContext();
    return this.contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext()
  {
    // Runs its body once; later calls keep the first wrapper and fix flag even if the fragment
    // attaches again.
    if (this.contextWrapper == null)
    {
      Context superContext = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context)
  {
    // super.onAttach must run first so super.getContext() is set when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    // Shared with the other onAttach overload, so injection happens once even when both are
    // called.
    if (!injected)
    {
      injected = true;
      // The generated component must implement FragmentInjector, or this cast throws.
      FragmentInjector injector = (FragmentInjector)generatedComponent();
      // Only PrivacyBottomSheetFragment may extend this base.
      PrivacyBottomSheetFragment fragment = (PrivacyBottomSheetFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Each call creates a new wrapper around the inflater, so inflated views see the Hilt fragment
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    Context context = contextWrapper;
    boolean contextChecks=false;
    // contextChecks is true on the first attach, or when the existing wrapper belongs to this same
    // activity. It is passed with the message to Preconditions.checkState.
    if (contextWrapper != null)
    {
      if (FragmentComponentManager.findActivity(context) == activity) {
        contextChecks = true;
      }
    }else{
      contextChecks = true;
    }
    Preconditions.checkState(contextChecks, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected)
    {
      injected = true;
      FragmentInjector injector = (FragmentInjector)generatedComponent();
      // Only PrivacyBottomSheetFragment may extend this base.
      PrivacyBottomSheetFragment fragment = (PrivacyBottomSheetFragment) this;
      injector.inject();
    }
  }
}
