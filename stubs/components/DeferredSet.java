// Stand-in for Firebase's LazySet (firebase-components is not on the build's class path): the
// fields TaskDispatcher touches.
package components;

import java.util.HashSet;
import java.util.Set;

import inject.Provider;

public final class DeferredSet {
    public Set<Object> values;
    public final Set<Provider> pendingProviders = new HashSet<>();
}
