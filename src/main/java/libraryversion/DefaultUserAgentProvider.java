/*
 * Builds a user agent string of name/version tokens separated by spaces. Libraries passed to the
 * constructor are formatted once, while registry libraries are read and appended on every call, so
 * later registrations show up.
 */
package libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class DefaultUserAgentProvider implements UserAgentSource {
    public final String baseUserAgent;
    public final LibraryRegistry libraryRegistry;

    public DefaultUserAgentProvider(Set<LibraryInfo> set, LibraryRegistry libraryRegistry) {
        this.baseUserAgent = formatLibraries(set);
        this.libraryRegistry = libraryRegistry;
    }

    /**
     * Joins entries as name/version with single spaces and no trailing space, in set iteration
     * order; a/1 and b/2 give "a/1 b/2", and an empty set gives an empty string.
     */
    public static String formatLibraries(Set<LibraryInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryInfo> it = set.iterator();
        while (it.hasNext()) {
            LibraryInfo next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        Set registeredLibraries;
        synchronized (libraryRegistry.libraries) {
            registeredLibraries = Collections.unmodifiableSet(libraryRegistry.libraries);
        }
        Set unmodifiableSet;
        // With nothing registered, the base string is returned unchanged, with no trailing space.
        if (registeredLibraries.isEmpty()) {
            return baseUserAgent;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(baseUserAgent);
        // For example, base "a/1" plus registered x/2 gives "a/1 x/2".
        sb.append(' ');
        synchronized (libraryRegistry.libraries) {
            unmodifiableSet = Collections.unmodifiableSet(libraryRegistry.libraries);
        }
        sb.append(formatLibraries(unmodifiableSet));
        return sb.toString();
    }
}
