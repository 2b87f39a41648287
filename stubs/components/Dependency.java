// Stand-in for Firebase's component Dependency (firebase-components is not on the build's class
// path).
package components;

public final class Dependency {
    public final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency of(Class<?> type) {
        return new Dependency(type);
    }
}
