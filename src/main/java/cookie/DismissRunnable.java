/*
 * Posted by CookieBarBuilder for auto-dismiss; it dismisses the bar with no callback, so any
 * listener already set is kept.
 */
package cookie;

public final class DismissRunnable implements Runnable {
	public final CookieBar cookieBar;
    public DismissRunnable(CookieBar cookieBar) {
        this.cookieBar = cookieBar;
    }
    @Override
    public final void run() {
        cookieBar.dismiss(null);
    }
}
