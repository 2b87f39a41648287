/*
 * Fixed lookup from a JWK key use to the operations allowed with it. Signature keys may sign and
 * verify, and encryption keys may encrypt, decrypt, wrap and unwrap keys.
 */
package jwk;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Supported key usage and operation combinations.
 */
public final class KeyOperationMapping {


	/**
	 * Map of supported key usage and operation combinations.
	 */
	public static final Map<KeyUse,Set<KeyOperation>> operationsByUse;
	
	static {
		HashMap<KeyUse,Set<KeyOperation>> m = new HashMap<KeyUse,Set<KeyOperation>>();
		m.put(KeyUse.SIGNATURE, new HashSet<KeyOperation>(
			Arrays.asList(
				KeyOperation.SIGN,
				KeyOperation.VERIFY
			)
		));
		m.put(KeyUse.ENCRYPTION, new HashSet<KeyOperation>(
			Arrays.asList(
				KeyOperation.ENCRYPT,
				KeyOperation.DECRYPT,
				KeyOperation.WRAP_KEY,
				KeyOperation.UNWRAP_KEY
			)
		));
		// Any other KeyUse has no entry, so get returns null; put or remove on the wrapped map
		// throws UnsupportedOperationException.
		operationsByUse = Collections.unmodifiableMap(m);
	}
}
