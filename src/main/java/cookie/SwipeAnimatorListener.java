/*
 * Set on the swipe-out animation by CookieBar.onTouch. When that animation ends, it dismisses the
 * bar, which skips the exit animation because swipedAway is true.
 */
package cookie;

import android.animation.Animator;

public final class SwipeAnimatorListener implements Animator.AnimatorListener {
	public final CookieBar cookieBar;
	
    public SwipeAnimatorListener(CookieBar cookieBar) {
        super();
        this.cookieBar = cookieBar;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    	
    }

	@Override
	public final void onAnimationEnd(Animator animator) {
		cookieBar.dismiss(null);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		
	}
}
