/*
 * The component passed to BaseNotificationsFragment.inject must implement this.
 */
package notifications;

/** Injects the dependencies of the notifications fragment. */
public interface NotificationsFragmentInjector {
    void inject();
}
