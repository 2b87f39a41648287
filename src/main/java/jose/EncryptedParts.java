/*
 * Immutable result of a JWE encryption: the header plus four Base64URL parts, kept separate so
 * callers can serialize them.
 */
package jose;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;

public final class EncryptedParts {
    public final Base64URL authenticationTag;
    public final Base64URL ciphertext;
    public final Base64URL encryptedKey;
    public final JWEHeader header;
    public final Base64URL initializationVector;

    /**
     * Arguments follow the JWE compact serialization order; none are null-checked.
     */
    public EncryptedParts(JWEHeader header, Base64URL encryptedKey, Base64URL initializationVector, Base64URL ciphertext, Base64URL authenticationTag) {
        this.header = header;
        this.encryptedKey = encryptedKey;
        this.initializationVector = initializationVector;
        this.ciphertext = ciphertext;
        this.authenticationTag = authenticationTag;
    }
}
