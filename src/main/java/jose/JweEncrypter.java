/*
 * Encrypts a payload under the given JWE header into separate encoded parts.
 */
package jose;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEHeader;

public interface JweEncrypter {
    EncryptedParts encrypt(JWEHeader header, byte[] payload) throws JOSEException;
}
