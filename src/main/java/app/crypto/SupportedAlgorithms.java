/*
 * Builds one read-only set of JWS algorithms by merging the algorithms that the Nimbus MAC, RSA
 * signature and ECDSA providers declare as supported. The LinkedHashSet keeps that provider order
 * and drops any duplicates.
 */
package app.crypto;

import androidx.collection.LruCache;
import com.nimbusds.jose.crypto.impl.ECDSAProvider;
import com.nimbusds.jose.crypto.impl.MACProvider;
import com.nimbusds.jose.crypto.impl.RSASSAProvider;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SupportedAlgorithms {
    public static final Set<JWSAlgorithm> allowedAlgorithms;
    public final LruCache cache = new LruCache(5);

    static {
        Set linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(MACProvider.SUPPORTED_ALGORITHMS);
        linkedHashSet.addAll(RSASSAProvider.SUPPORTED_ALGORITHMS);
        linkedHashSet.addAll(ECDSAProvider.SUPPORTED_ALGORITHMS);
        // Callers get a view that throws on modification, so the allowed list cannot be widened at
        // runtime.
        allowedAlgorithms = Collections.unmodifiableSet(linkedHashSet);
    }
}
