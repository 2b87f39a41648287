/*
 * Detaches a CookieBar from its current parent after clearing its animation. If the bar has no
 * parent it does nothing, so extra posts have no further effect.
 */
package cookie;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveViewRunnable implements Runnable {
	public final CookieBar cookieBar;
    public RemoveViewRunnable(CookieBar cookieBar) {
        this.cookieBar = cookieBar;
    }

	@Override
    public final void run() {
        ViewParent parent = cookieBar.getParent();
        if (parent != null) {
            cookieBar.clearAnimation();
            ((ViewGroup) parent).removeView(cookieBar);
        }
    }
}
