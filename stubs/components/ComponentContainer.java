// Stand-in for Firebase's ComponentContainer (firebase-components is not on the build's class
// path).
package components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
