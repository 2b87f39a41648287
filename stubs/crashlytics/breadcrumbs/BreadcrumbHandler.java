// Stand-in for Crashlytics' BreadcrumbHandler (firebase-crashlytics is not available here).
package crashlytics.breadcrumbs;

/**
 * Crashlytics' own BreadcrumbHandler declares handleBreadcrumb(String); this stub declares no
 * method at all.
 */
public interface BreadcrumbHandler {
}
