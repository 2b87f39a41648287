// Stand-in for Firebase platform-info's GlobalLibraryVersionRegistrar (not available here): the
// set of registered libraries.
package libraryversion;

import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    public final Set<LibraryInfo> libraries = new HashSet<>();
}
