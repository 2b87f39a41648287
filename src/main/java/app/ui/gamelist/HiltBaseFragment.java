package app.ui.gamelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import gg.beltaza.presentation.gamelist.GameListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    // Lazily created manager of this fragment's generated component.
    public volatile FragmentComponentManager componentManager;


    // Lock used for double-checked initialization.
    public final Object lock = new Object();

    /**
     * Set on first inject so later attaches do not inject again.
     */
    public boolean injected = false;

    public HiltBaseFragment() {
        super();
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Returns the generated component, creating its manager on first use. */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation; the field is volatile so another thread never sees a partly
        // built manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Context wrapper returned by getContext(), created on first use.
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    // When set, getContext() returns the wrapper even while the fragment has no context.
    public boolean disableGetContextFix;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is built around the host context; disableGetContextFix takes
            // FragmentGetContextFix.isFragmentGetContextFixDisabled for that same context.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and disableGetContextFix false this returns null, not a wrapper
        // around nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from the Hilt factory for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be attached again to a different activity.
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Compares with the activity behind the earlier wrapper; the first attach has no wrapper
        // yet and always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads can run for one attach, so inject depends on the injected flag
        // to run once.
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Use a custom LayoutInflater (starting from super's) that wraps a custom Context
        // to hold the Android Fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, not the cached contextWrapper, so inflated views reach this
        // fragment through their context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // GameListEntryPoint.
            GameListEntryPoint entryPoint = (GameListEntryPoint) generatedComponent();
            GameListFragment fragment = (GameListFragment) this;
            entryPoint.inject();
        }
    }
}
