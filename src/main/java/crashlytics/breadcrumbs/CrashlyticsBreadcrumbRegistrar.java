package crashlytics.breadcrumbs;

import android.util.Log;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbSource {
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
