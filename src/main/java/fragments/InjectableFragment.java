/*
 * Base fragment that connects a fragment to Hilt. It creates a FragmentComponentManager on first
 * use and wraps the host context in a FragmentContextWrapper. On the first attach it casts the
 * generated component to FragmentInjector and calls inject once. getContext, the layout inflater
 * and the default ViewModel factory all go through Hilt, so views and view models created from
 * this fragment use the fragment's component.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * AndroidX's onAttach(Context) calls onAttach(Activity) when a host activity exists, so both
    * overrides run; this flag keeps inject to a single call.
    */
   public boolean injected = false;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean disableGetContextFix;

   public InjectableFragment() {
   }

   public InjectableFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            // The second check inside the lock ensures that only one manager is created when two
            // threads race past the first check.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
   
   public final void initContextWrapper() {
	      // The wrapper is created once and reused; onAttach(Activity) checks that a later attach
	      // uses the same activity.
	      if (this.contextWrapper == null) {
	         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
	         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         }
   }
   
   @Override
   public final Context getContext() {
      // With no host context this returns null, unless the fix is disabled, in which case the
      // wrapper from an earlier attach is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A fragment reattached to a different activity while keeping its old wrapper fails here.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector fragmentInjector = (FragmentInjector)this.generatedComponent();
         fragmentInjector.inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector fragmentInjector = (FragmentInjector)this.generatedComponent();
         fragmentInjector.inject();
      }
   }
   
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned over a Hilt wrapper so that views it inflates can resolve the
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
