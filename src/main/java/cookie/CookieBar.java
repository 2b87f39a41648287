/*
 * Holds the state of one notification bar: its child views, animation resources, swipe tracking,
 * and a handler for delayed dismissal and removal. CookieBarBuilder fills these fields and posts
 * the auto-dismiss. Touches on the container drive a horizontal swipe. A drag past a third of the
 * width animates the bar out, and SwipeAnimatorListener then calls dismiss. dismiss either removes
 * a swiped bar after 200 ms or plays the exit animation, whose CookieAnimationListener hides and
 * removes the bar.
 */
package cookie;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CookieBar extends LinearLayout implements View.OnTouchListener {


    public float cookieWidth;
    public float touchDownX;
    /**
     * Set in onLayout to a third of the width; a horizontal drag farther than this dismisses the
     * bar.
     */
    public float swipeThreshold;
    /**
     * Set by dismiss; the builder and show read it to tell bars that are leaving from bars still
     * showing.
     */
    public boolean dismissed;
    /**
     * Once true, later move events are ignored and dismiss skips the exit animation.
     */
    public boolean swipedAway;
    public boolean autoDismiss;
    public boolean swipeEnabled;
    public long autoDismissDelay = 2000L;
    
    public TextView titleView;
    public TextView messageView;
    public TextView actionView;
    
    public ViewGroup cookieContainer;
    public ImageView iconView;

    public int topEnterAnimRes;
    public int bottomEnterAnimRes;
    public int topExitAnimRes;
    public int bottomExitAnimRes;
    public DismissCallback dismissListener;
    public Animation exitAnimation;
    public int gravity = Gravity.BOTTOM;
    
    /**
     * Created with the constructing thread's Looper, so the bar must be built on a thread that has
     * one.
     */
    public final Handler handler = new Handler();
	public CookieBar(@NonNull Context context) {
		super(context, null, 0);
	}
	
	public final void dismiss(ShowCookieCallback callback) {
		this.dismissed = true;
		// Drops every pending post, so the auto-dismiss DismissRunnable cannot call dismiss a
		// second time.
		handler.removeCallbacksAndMessages(null);
		// A null callback keeps whatever listener show may already have installed.
		if (callback != null) {
			this.dismissListener = callback;
		}
		// A swiped bar has already slid off and faded, so no exit animation runs; removal still
		// waits 200 ms.
		if(swipedAway){
			handler.postDelayed(new RemoveViewRunnable(this), 200);
			if (this.dismissListener != null) {
				((ShowCookieCallback) this.dismissListener).onDismiss();
			}
		} else {
			this.exitAnimation.setAnimationListener(new CookieAnimationListener(this));
			this.startAnimation(this.exitAnimation);
		}
	}

    @Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		cookieWidth = this.getWidth();
		// For example, a width of 900 px gives a threshold of 300 px.
		swipeThreshold = cookieWidth / 3;

		if (gravity == Gravity.TOP) {
			// For top gravity, children are laid out from y 0 to the container's measured height,
			// whatever top and bottom were passed in.
			super.onLayout(changed, left, 0, right, cookieContainer.getMeasuredHeight());
		} else {
			super.onLayout(changed, left, top, right, bottom);
		}
	}


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // When swiping is disabled, the touch is still consumed but nothing moves.
        if (!swipeEnabled) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getRawX();
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                if (swipedAway) {
                    return true;
                }
                float translationX = event.getRawX() - touchDownX;
                // Opacity falls with drag distance: 150 px on a 900 px bar gives 1 - 150/900 ≈
                // 0.83.
                float alpha = 1f - Math.abs(translationX / (float) cookieWidth);
                long duration = 0;

                if (Math.abs(translationX) > (swipeThreshold)) {
                    swipedAway = true;
                    // For example, a drag of -350 px on a 900 px bar passes 300, so the bar goes
                    // to x -900 with alpha 0 over 200 ms.
                    translationX = Math.signum(translationX) * (float) cookieWidth;
                    alpha = 0f;
                    duration = 200;
                }
                // The listener is attached only for the swipe-out, so dismiss runs when that
                // animation ends; ordinary drags set a null listener and move instantly with
                // duration 0.
                v.animate()
                        .setListener(swipedAway ? new SwipeAnimatorListener(this) : null)
                        .x(translationX)
                        .alpha(alpha)
                        .setDuration(duration)
                        .start();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Releasing before the threshold springs the bar back to x 0 and full opacity over
                // 200 ms.
                if (!swipedAway) {
                    v.animate()
                            .x(0)
                            .alpha(1f)
                            .setDuration(200)
                            .start();
                }
                return true;
            }
        }
        // Other actions, such as a cancel, are not handled, so the event is reported as
        // unconsumed.
        return false;
    }
}
