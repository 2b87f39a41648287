/*
 * Factory that builds a LibraryVersion from a fixed name and a version resolved from the
 * container's Context. The resolver runs again on every createComponent call.
 */
package libraryversion;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionComponentFactory implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionResolver versionResolver;

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.VersionResolver versionResolver) {
        this.libraryName = libraryName;
        this.versionResolver = versionResolver;
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        Context context = container.get(Context.class);
        // A null name or a null resolved version makes the LibraryVersion constructor throw
        // NullPointerException.
        return new LibraryVersion(this.libraryName, this.versionResolver.resolveVersion(context));
    }
}
