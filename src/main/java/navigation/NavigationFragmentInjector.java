package navigation;

/** Injects the dependencies of the order details fragment. */
public interface NavigationFragmentInjector {
    void inject();
}
