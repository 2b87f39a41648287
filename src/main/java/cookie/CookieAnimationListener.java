/*
 * Finishes a CookieBar's exit animation by hiding the bar, removing it from its parent 200 ms
 * later through RemoveViewRunnable, and then running any dismiss listener.
 */
package cookie;

import android.view.View;
import android.view.animation.Animation;

public final class CookieAnimationListener implements Animation.AnimationListener {
	public CookieAnimationListener(CookieBar cookieBar) {
        this.cookieBar = cookieBar;
    }

	public final CookieBar cookieBar;

	@Override
    public final void onAnimationEnd(Animation animation) {
        cookieBar.setVisibility(View.GONE);
        cookieBar.handler.postDelayed(new RemoveViewRunnable(cookieBar), 200L);
        DismissCallback listener = cookieBar.dismissListener;
        // The stored listener is cast to ShowCookieCallback before onDismiss is called.
        if (listener != null) {
        	((ShowCookieCallback) listener).onDismiss();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
