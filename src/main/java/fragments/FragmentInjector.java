/*
 * Hook that InjectableFragment calls on its generated component to run injection.
 */
package fragments;

public interface FragmentInjector {
   void inject();
}
