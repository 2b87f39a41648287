/*
 * Builds LibraryInfo components in two forms. One resolves its version from a Context when the
 * component is created; the other wraps a version known up front. Both set the builder's type to 1
 * and install a factory before build.
 */
package libraryversion;

import android.content.Context;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;
import components.Dependency;

public final class LibraryVersionComponents {

    public interface VersionResolver<T> {
        String resolveVersion(Context context);
    }

    public static Component<?> createContextualComponent(String libraryName, VersionResolver<Context> versionResolver) {
        Component.Builder builderOf = Component.builder(LibraryInfo.class);
        builderOf.type = 1;
        // Declared because the factory reads Context from the container.
        builderOf.add(Dependency.of(Context.class));
        builderOf.factory = new LibraryVersionComponentFactory(libraryName, versionResolver);
        return builderOf.build();
    }

    public static Component<?> createLibraryVersionComponent(String libraryName, String version) {
        // Built now, so null arguments throw at registration and every creation returns this one
        // instance.
        final LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builderOf = Component.builder(LibraryInfo.class);
        builderOf.type = 1;
        builderOf.factory = new ComponentFactory() {
            @Override
            public final Object createComponent(ComponentContainer container) {
                return libraryVersion;
            }
        };
        return builderOf.build();
    }
}
