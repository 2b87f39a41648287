/*
 * Callback that reports either success or a failure with a message.
 */
package callbacks;

public interface ResultCallback {
    void onSuccess();
    void onFailure(String message);
}
