// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    /** Opens the account picker; its result comes back to onActivityResult. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
