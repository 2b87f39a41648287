package app.garnorex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.b4_2;

import contextfix.ContextChecks;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import generated.GeneratedComponent;

import gg.beltaza.presentation.productlist.ProductListFragment;

import viewmodels.HiltViewModelFactoryWrapper;

/**
 * Injectable base fragment; fields will be injected automatically via Hilt.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponent {
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean contextAttached;
    public boolean injected = false;

    public InjectableFragment() {
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Double-checked lazy creation. The field is volatile so that other threads see a fully built
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    /**
     * Built only once. contextAttached records the ContextChecks result for the base context as it
     * was at that moment.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            contextAttached = ContextChecks.check(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless a wrapper was already built while the context
        // check passed.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag limits injection to one run, even if onAttach is invoked more than
        // once.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast fails fast if this is not a ProductListFragment.
            ProductListFragment fragment = (ProductListFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper componentContext = this.componentContext;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // came from.
        b4_2.K(componentContext == null || f_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast fails fast if this is not a ProductListFragment.
            ProductListFragment fragment = (ProductListFragment) this;
            injector.inject();
        }
    }
}
