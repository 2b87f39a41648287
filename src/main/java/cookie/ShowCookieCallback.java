/*
 * Dismiss callback that adds a queued CookieBar to the stored parent view. It first runs the
 * callback it wraps, which it casts to ShowCookieCallback, so chained bars are added in queue
 * order.
 */
package cookie;

import android.view.ViewGroup;

public final class ShowCookieCallback implements DismissCallback {
	public final CookieBar cookieBar;
	public final DismissCallback previousCallback;
	public final ViewGroup parentView;
	
	
	public ShowCookieCallback(DismissCallback previousCallback, ViewGroup parentView, CookieBar cookieBar) {
		this.previousCallback = previousCallback;
		this.parentView = parentView;
		this.cookieBar = cookieBar;
	}

	

	public final void onDismiss() {
		if (this.previousCallback != null) {
			((ShowCookieCallback) this.previousCallback).onDismiss();
		}
		parentView.addView(this.cookieBar);
	}
	
}
