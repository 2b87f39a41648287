package gg.beltaza.presentation.signin;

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

/**
 * Base of {@link SigninFragment}: wraps its context for Hilt and injects it once when attached.
 */
public abstract class HiltSigninBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  public HiltSigninBottomSheetFragment() {
    super();
  }

  public HiltSigninBottomSheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Volatile together with componentLock gives double-checked creation, so only one manager exists
   * per fragment even when generatedComponent() is called from several threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /** Returns the generated component used for field injection. */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Shared by both onAttach overloads, so injection happens once per instance even if both run.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before injection so that getContext() returns it while dependencies
    // are set up.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SigninFragmentGeneratedInjector injector = (SigninFragmentGeneratedInjector) generatedComponent();
      // fails fast if this is not the SigninFragment being injected
      SigninFragment fragment = (SigninFragment) this;
      injector.injectSigninFragment();
    }
  }

  public final void ensureContextWrapper() {
    // Created only once. Later attaches keep the first wrapper and disableGetContextFix value.
    if (componentContextWrapper == null) {
      Context superContext = super.getContext();
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while there is no base context, unless Hilt's getContext fix is disabled: then
    // the wrapper is returned even when the base context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
    // The condition allows a first attach, or a re-attach to the same activity. A wrapper tied to
    // a different activity breaks it.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SigninFragmentGeneratedInjector injector = (SigninFragmentGeneratedInjector) generatedComponent();
      // fails fast if this is not the SigninFragment being injected
      SigninFragment fragment = (SigninFragment) this;
      injector.injectSigninFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is cloned around a fragment-bound wrapper, so views inflated by this fragment
    // see a context linked to it.
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    ViewComponentManager.FragmentContextWrapper wrapper =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this);
    return original.cloneInContext(wrapper);
  }

  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  public boolean disableGetContextFix;
}
