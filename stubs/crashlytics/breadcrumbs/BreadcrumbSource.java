// Stand-in for Crashlytics' BreadcrumbSource (firebase-crashlytics is not available here).
package crashlytics.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
