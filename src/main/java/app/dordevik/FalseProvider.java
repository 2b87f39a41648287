/*
 * Provider whose every get() returns Boolean.FALSE, exposed through one shared instance.
 */
package app.dordevik;

import javax.inject.Provider;

public final class FalseProvider implements Provider {
    @Override
    public final Object get() {
        return Boolean.FALSE;
    }

    public static final class InstanceHolder {
        public static final FalseProvider instance = new FalseProvider();
    }
}
