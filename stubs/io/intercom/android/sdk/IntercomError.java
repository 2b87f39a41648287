// Stand-in for the Intercom SDK's IntercomError.
package io.intercom.android.sdk;

public class IntercomError {
    private final String errorMessage;

    public IntercomError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
