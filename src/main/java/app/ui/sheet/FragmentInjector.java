/*
 * Hook the generated component is cast to and invoked on attach.
 */
package app.ui.sheet;

public interface FragmentInjector
{
  public abstract void inject();
}
