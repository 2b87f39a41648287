// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignIn. The account picker is an
// outside screen: its result Intent carries the chosen account's e-mail in the extra "email" (no extra: cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Unlike Google Sign-In, the stub ignores the Intent's sign-in result and reads only an
        // "email" extra.
        String email = data == null ? null : data.getStringExtra("email");
        return email == null
                ? new Task<>(null, new ApiException(SIGN_IN_CANCELLED))
                : new Task<>(new GoogleSignInAccount(email), null);
    }
}
