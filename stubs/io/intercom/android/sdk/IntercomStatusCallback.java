// Stand-in for the Intercom SDK's IntercomStatusCallback.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
