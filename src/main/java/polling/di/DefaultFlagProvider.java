/*
 * Provider that always yields Boolean.FALSE; its single shared instance is created when
 * InstanceHolder is first used.
 */
package polling.di;

import javax.inject.Provider;

public final class DefaultFlagProvider implements Provider {

    @Override
    public final Object get() {
        // Reading the field makes sure FlagConstants is initialized.
        int value = FlagConstants.value;
        return Boolean.FALSE;
    }

    public static final class InstanceHolder {
        public static final DefaultFlagProvider instance = new DefaultFlagProvider();
    }
}
