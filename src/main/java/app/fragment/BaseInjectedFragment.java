/*
 * Base fragment that lazily creates a component manager and a wrapped context, then runs field
 * injection once when the fragment attaches. Both onAttach overloads build the context wrapper
 * before injecting. getContext and the layout inflater hand out that wrapper instead of the raw
 * context, and the view model factory is routed through the component's defaults.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import gg.beltaza.presentation.search_by_game.SearchByGameFragment;

public abstract class BaseInjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    public FragmentContextWrapper componentContextWrapper;
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public BaseInjectedFragment() {}

    /**
     * Created only once. disableGetContextFix records whether the base context passed the check
     * at that moment.
     */
    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, under componentLock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null before attach. Once the wrapper exists and disableGetContextFix is set, it keeps
        // returning that wrapper even after the base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContextWrapper;
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one, so this check throws instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Androidx Fragment's onAttach(Context) can also call the Activity overload, so both may
        // run for one attach; the injectionDone flag keeps injection to one pass.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    // Runs the component's injection once; the cast fails for any subclass other than SearchByGameFragment.
    private void injectFragment() {
        if (!this.injectionDone) {
            // The flag is set before the component call, so if injection throws it is not retried
            // on a later attach.
            this.injectionDone = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            SearchByGameFragment fragment = (SearchByGameFragment) this;
            injector.injectSearchByGameFragment();
        }
    }

    public BaseInjectedFragment(int layout) {
        super(layout);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes views inflated by this fragment see the
        // component-aware context rather than the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
