// Stand-in for Firebase platform-info's LibraryVersion base class (not available here).
package libraryversion;

public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
