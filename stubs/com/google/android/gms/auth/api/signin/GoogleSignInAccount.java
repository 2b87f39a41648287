// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignInAccount, under the field names the
// app reads (c: ID token, g: server auth code). Both are the account's e-mail, which the stand-in servers take as tokens.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public final String c;
    public final String g;

    GoogleSignInAccount(String email) {
        c = email;
        g = email;
    }
}
