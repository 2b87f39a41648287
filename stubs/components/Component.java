// Stand-in for Firebase's component descriptor (firebase-components, whose real API has other
// names): a builder with the public fields and methods the library-version components use.
package components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    public final Class<T> type;
    public final int kind;
    public final List<Dependency> dependencies;
    public final ComponentFactory factory;

    private Component(Builder<T> builder) {
        type = builder.provided;
        kind = builder.type;
        dependencies = builder.dependencies;
        factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        final Class<T> provided;
        final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory factory;

        Builder(Class<T> provided) {
            this.provided = provided;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        /**
         * Firebase's build fails without a factory; this one keeps a null factory.
         */
        public Component<T> build() {
            return new Component<>(this);
        }
    }
}
