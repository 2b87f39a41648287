/*
 * Mutable holder for a single boolean, starting false, that can be shared and flipped by
 * reference.
 */
package app.capture;

public final class FlagHolder {

    public boolean enabled = false;

    public FlagHolder() {
    }
}
