/*
 * Supplies an ApiBetaVersion holding the single financial connections client API beta string at
 * v1, through one shared provider instance.
 */
package app.dordevik;

import app.attestation.ApiBetaVersion;
import kotlin.collections.SetsKt;
import javax.inject.Provider;

public final class ClientApiBetaProvider implements Provider {
    @Override
    public final Object get() {
        return new ApiBetaVersion(SetsKt.setOf("financial_connections_client_api_beta=v1"));
    }

    public static final class InstanceHolder {
        public static final ClientApiBetaProvider instance = new ClientApiBetaProvider();
    }
}
