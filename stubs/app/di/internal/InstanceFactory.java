// Stand-in for the instance factory of Stripe's generated components (the Stripe SDK is not
// available here): a provider of one given value; EMPTY gives null.
package app.di.internal;

import javax.inject.Provider;

public final class InstanceFactory<T> implements Provider<T> {
    public static final InstanceFactory EMPTY = new InstanceFactory(null);

    private final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * A null instance is accepted here, while Dagger's create throws on null.
     */
    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
