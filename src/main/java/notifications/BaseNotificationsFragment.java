/*
 * Casts the supplied component to NotificationsFragmentInjector and calls inject on it; any other
 * component throws ClassCastException.
 */
package notifications;

/** Hilt base of the notifications fragment. */
public abstract class BaseNotificationsFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((NotificationsFragmentInjector) component).inject();
    }
}
