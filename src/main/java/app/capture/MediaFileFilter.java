/*
 * FilenameFilter that ignores the directory and accepts a name exactly when b4_2.z0 returns true
 * for it.
 */
package app.capture;

import java.io.File;
import java.io.FilenameFilter;

public final class MediaFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return com.google.android.gms.internal.measurement.b4_2.z0(name);
    }

    public MediaFileFilter() {
    }
}
