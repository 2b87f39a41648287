// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignInOptions and its Builder.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            return this;
        }

        public GoogleSignInOptions build() {
            // Unlike Google Sign-In, built options keep no requested token, e-mail or code.
            return new GoogleSignInOptions();
        }
    }
}
