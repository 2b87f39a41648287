// Stand-in for Firebase's inject.Provider (firebase-components is not on the build's class path).
package inject;

public interface Provider {
    Object get();
}
