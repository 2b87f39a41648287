/*
 * The shared fragment base casts its component to this type in inject.
 */
package screen;

/** Injects the dependencies of the general web view fragment. */
public interface ScWebviewFragmentInjector {
    void inject();
}
