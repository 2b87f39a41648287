// Stand-in for Firebase's ComponentFactory (firebase-components is not on the build's class path).
package components;

public interface ComponentFactory {
    Object createComponent(ComponentContainer container);
}
