package crashlytics.breadcrumbs;

import android.util.Log;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbSource {
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // The message appears only when debug logging is enabled for this tag.
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
