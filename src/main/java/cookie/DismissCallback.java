/*
 * It has one no-argument method, so a lambda can implement it.
 */
package cookie;

/**
 * Told when a bar has been dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
