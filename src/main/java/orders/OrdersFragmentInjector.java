/*
 * A single no-argument injection call made on the my orders fragment's component.
 */
package orders;

/** Injects the dependencies of the my orders fragment. */
public interface OrdersFragmentInjector {
    void inject();
}
