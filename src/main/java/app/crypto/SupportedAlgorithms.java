package app.crypto;

import app.cache.LruCache;
import app.jws.AdditionalJwsAlgorithms;
import app.jws.PrimaryJwsAlgorithms;
import app.jws.SecondaryJwsAlgorithms;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SupportedAlgorithms {
    public static final Set<JWSAlgorithm> allowedAlgorithms;
    public final LruCache cache = new LruCache(5);

    static {
        // LinkedHashSet keeps the order of first appearance across the three lists and drops any
        // algorithm listed more than once.
        Set linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(PrimaryJwsAlgorithms.supportedAlgorithms);
        linkedHashSet.addAll(SecondaryJwsAlgorithms.supportedAlgorithms);
        linkedHashSet.addAll(AdditionalJwsAlgorithms.supportedAlgorithms);
        // Callers get a read-only view, so the shared static set cannot be changed after class
        // init.
        allowedAlgorithms = Collections.unmodifiableSet(linkedHashSet);
    }
}
