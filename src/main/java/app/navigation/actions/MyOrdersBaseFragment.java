/*
 * Injects the my orders fragment by casting the generated component to OrdersFragmentInjector and
 * calling inject.
 */
package app.navigation.actions;

import orders.OrdersFragmentInjector;

/** Hilt base of the my orders fragment. */
public abstract class MyOrdersBaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((OrdersFragmentInjector) component).inject();
    }
}
