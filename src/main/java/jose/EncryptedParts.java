package jose;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;

/**
 * Holds the JWE parts: header, encrypted key, initialization vector, ciphertext and authentication
 * tag.
 */
public final class EncryptedParts {
    public final Base64URL authenticationTag;
    public final Base64URL ciphertext;
    public final Base64URL encryptedKey;
    public final JWEHeader header;
    public final Base64URL initializationVector;

    public EncryptedParts(JWEHeader header, Base64URL base64URL, Base64URL base64URL2, Base64URL base64URL3, Base64URL base64URL4) {
        this.header = header;
        this.encryptedKey = base64URL;
        this.initializationVector = base64URL2;
        this.ciphertext = base64URL3;
        this.authenticationTag = base64URL4;
    }
}
