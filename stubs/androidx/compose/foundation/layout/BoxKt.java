// Stand-in for Compose's BoxKt facade (Compose is not on the build's class path): c gives the
// box measure policy.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.ComposerImpl;

public final class BoxKt {
    public static t1.u_2 c(b1.b_2 alignment, boolean propagateMinConstraints, ComposerImpl composer) {
        return new t1.u_2();
    }
}
