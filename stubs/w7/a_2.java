// Stand-in for the Facebook SDK's internal CrashShieldHandler (shrunk name): b tells whether an
// object is flagged as crashing, a records a failure and flags it.
package w7;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class a_2 {
    private static final Set<Object> crashing = Collections.newSetFromMap(new IdentityHashMap<>());

    public static boolean b(Object o) {
        return crashing.contains(o);
    }

    public static void a(Object o, Throwable e) {
        // The throwable is ignored here; Facebook's handler also passes it on to its crash
        // reporting.
        crashing.add(o);
    }
}
