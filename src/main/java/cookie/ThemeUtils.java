/*
 * Reads one color attribute from the context's theme, returns the default when it is unset, and
 * recycles the TypedArray in a finally block.
 */
package cookie;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeUtils {
    public static int getThemeColor(Context context, int attr, int defaultColor) {

        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            return ta.getColor(0, defaultColor);
        } finally {
            ta.recycle();
        }
    }
}
