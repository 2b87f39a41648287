/*
 * Builds a CookieBar for an activity and shows it on the window's decor view. Called with a null
 * config, the constructor only dismisses bars that are already showing. Otherwise it inflates
 * either the given layout or the default one, looks up the standard child views, and themes the
 * default layout. It then loads the top or bottom enter and exit animations and schedules the
 * auto-dismiss. show must follow construction with a config, because it adds the built bar, or
 * queues it behind a bar still showing, through ShowCookieCallback.
 */
package cookie;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bottomnav.SocketNotificationViewModel;

import androidx.core.content.ContextCompat;

import app.bottomnav.SocketNotificationActionListener;

import gg.beltaza.R;
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity;

public final class CookieBarBuilder {
    /**
     * Stays null when the constructor runs with a null config.
     */
    public CookieBar cookieBar;

    private final Activity activity;

    public CookieBarBuilder(Activity activity, Config config) {
        this.activity = activity;
        // With no config, dismisses the first CookieBar still showing directly under the decor view
        // and the first under the content view, then returns without building.
        if (config == null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup contentView = decorView.findViewById(android.R.id.content);

            int count = decorView.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = decorView.getChildAt(i);
                if (child instanceof CookieBar && !((CookieBar) child).dismissed) {
                    ((CookieBar) child).dismiss(null);
                    break;
                }
            }

            count = contentView.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = contentView.getChildAt(i);
                // Unlike the decor-view loop, this loop does not check dismissed, so it also picks
                // a bar that is already leaving.
                if (child instanceof CookieBar) {
                    ((CookieBar) child).dismiss(null);
                    break;
                }
            }

            return;
        }

        cookieBar = new CookieBar(activity);
        // A layoutRes of 0, the Config default, selects the built-in R.layout.layout_cookie.
        final int layoutRes = config.layoutRes;
        final OnActionClickListener rightActionClickListener = config.actionListener;
        if (layoutRes != 0) {
            // Inflating with the bar as root attaches the layout as the bar's child 0, which the
            // next line reads.
            View.inflate(cookieBar.getContext(), layoutRes, cookieBar);
            final View actionView = cookieBar.getChildAt(0);
            if (rightActionClickListener != null) {
            	// The listener is cast to SocketNotificationActionListener; any other listener type
            	// throws ClassCastException.
            	BottomNavigationActivity.bindToastView(actionView, ((SocketNotificationActionListener)rightActionClickListener).activity, ((SocketNotificationActionListener)rightActionClickListener).socketNotificationViewModel);
            }
        } else {
            View.inflate(cookieBar.getContext(), R.layout.layout_cookie, cookieBar);
        }

        // Child 0 is pinned to the bottom of the bar when its params are LinearLayout params.
        if (cookieBar.getChildAt(0).getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) cookieBar.getChildAt(0).getLayoutParams()).gravity = Gravity.BOTTOM;
        }

        // These lookups run for both layouts, and a custom layout must still contain R.id.cookie,
        // because the container receives the touch listener below.
        cookieBar.cookieContainer = cookieBar.findViewById(R.id.cookie);
        cookieBar.titleView = cookieBar.findViewById(R.id.tv_title);
        cookieBar.messageView = cookieBar.findViewById(R.id.tv_message);
        cookieBar.iconView = cookieBar.findViewById(R.id.iv_icon);
        cookieBar.actionView = cookieBar.findViewById(R.id.btn_action);

        // The required-view check and the theme colors apply only to the default layout.
        if (layoutRes == 0) {
            if (cookieBar.cookieContainer == null || cookieBar.titleView == null || cookieBar.messageView == null ||
                    cookieBar.iconView == null || cookieBar.actionView == null) {
                throw new RuntimeException("Your custom cookie view is missing one of the default required views");
            }

            Context context = cookieBar.getContext();
            // Each text color falls back to white when the theme leaves the attribute unset; the
            // background falls back to R.color.default_bg_color.
            int titleColor = ThemeUtils.getThemeColor(context, R.attr.cookieTitleColor, Color.WHITE);
            int messageColor = ThemeUtils.getThemeColor(context, R.attr.cookieMessageColor, Color.WHITE);
            int actionColor = ThemeUtils.getThemeColor(context, R.attr.cookieActionColor, Color.WHITE);
            int containerColor = ThemeUtils.getThemeColor(context, R.attr.cookieBackgroundColor,
                    ContextCompat.getColor(context, R.color.default_bg_color));

            cookieBar.titleView.setTextColor(titleColor);
            cookieBar.messageView.setTextColor(messageColor);
            cookieBar.actionView.setTextColor(actionColor);
            cookieBar.cookieContainer.setBackgroundColor(containerColor);
        }

        // Touch handling is bound to the container rather than the bar, so only touches inside the
        // visible cookie drive the swipe.
        cookieBar.cookieContainer.setOnTouchListener(cookieBar);

        // Config defaults this to 2000 ms.
        cookieBar.autoDismissDelay = config.durationMillis;
        // Gravity is forced to TOP, so the top enter and exit animations are chosen below and the
        // bottom-only padding branch is skipped.
        cookieBar.gravity = Gravity.TOP;
        cookieBar.topEnterAnimRes = R.anim.slide_in_from_top;
        cookieBar.bottomEnterAnimRes = R.anim.slide_in_from_bottom;
        cookieBar.topExitAnimRes = R.anim.slide_out_to_top;
        cookieBar.bottomExitAnimRes = R.anim.slide_out_to_bottom;
        cookieBar.swipeEnabled = true;
        cookieBar.autoDismiss = true;
        // The bar starts with no listener; show may later install a ShowCookieCallback when this
        // bar has to wait for another.
        cookieBar.dismissListener = null;

        // No title text is ever supplied, so this block does not run
        if (cookieBar.titleView != null && !TextUtils.isEmpty(null)) {
            cookieBar.titleView.setVisibility(View.VISIBLE);
            cookieBar.titleView.setText(null);
            TextView titleView = cookieBar.titleView;
            int[] attrs = new int[]{R.attr.cookieTitleSize};
            TypedArray typedArray = cookieBar.getContext().getTheme().obtainStyledAttributes(attrs);
            int textSize = 0;
            try {
                textSize = typedArray.getDimensionPixelSize(0, textSize);
            } finally {
                typedArray.recycle();
            }
            float sizeInPx = textSize;
            if (sizeInPx > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPx);
            }
        }

        // No message text is ever supplied, so this block does not run
        if (cookieBar.messageView != null && !TextUtils.isEmpty(null)) {
            cookieBar.messageView.setVisibility(View.VISIBLE);
            cookieBar.messageView.setText(null);
            TextView messageView = cookieBar.messageView;
            int[] attrs = new int[]{R.attr.cookieMessageSize};
            TypedArray typedArray = cookieBar.getContext().getTheme().obtainStyledAttributes(attrs);
            int textSize = 0;
            try {
                textSize = typedArray.getDimensionPixelSize(0, textSize);
            } finally {
                typedArray.recycle();
            }
            float sizeInPx = textSize;
            if (sizeInPx > 0) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPx);
            }
        }

        if (cookieBar.actionView != null) {
            TextUtils.isEmpty(null);
        }

        // Padding comes from the theme's cookiePadding attribute, with R.dimen.default_padding as
        // the fallback.
        int defaultPaddingInPx = cookieBar.getContext().getResources().getDimensionPixelSize(R.dimen.default_padding);
        int[] attrs = new int[]{R.attr.cookiePadding};
        TypedArray typedArray = cookieBar.getContext().getTheme().obtainStyledAttributes(attrs);
        int padding = defaultPaddingInPx;
        try {
            padding = typedArray.getDimensionPixelSize(0, padding);
        } finally {
            typedArray.recycle();
        }
        // Because gravity was set to TOP above, the container keeps its inflated padding.
        if (cookieBar.gravity == Gravity.BOTTOM) {
            cookieBar.cookieContainer.setPadding(padding, padding, padding, padding);
        }
        int enterAnimRes = cookieBar.gravity == Gravity.BOTTOM ? cookieBar.bottomEnterAnimRes : cookieBar.topEnterAnimRes;
        Animation slideIn = AnimationUtils.loadAnimation(cookieBar.getContext(), enterAnimRes);
        // setAnimation makes the slide-in run once the bar is drawn after show adds it; the exit
        // animation is only loaded here, and dismiss starts it.
        cookieBar.setAnimation(slideIn);
        int exitAnimRes = cookieBar.gravity == Gravity.BOTTOM ? cookieBar.bottomExitAnimRes : cookieBar.topExitAnimRes;
        cookieBar.exitAnimation = AnimationUtils.loadAnimation(cookieBar.getContext(), exitAnimRes);
        // autoDismiss was set true above, so a DismissRunnable is always posted, for example after
        // 2000 ms with a default Config; dismiss clears it if the bar leaves earlier.
        if (cookieBar.autoDismiss) {
        	cookieBar.handler.postDelayed(new DismissRunnable(cookieBar), cookieBar.autoDismissDelay);
        }
    }

    /**
     * Adds the bar to the window's decor view. A bar still showing there is dismissed first, and
     * this one is added once it is gone; a bar that was waiting for an earlier one to go is
     * dropped for this one.
     */
    public void show() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        CookieBar lastBar = null;
        // Only the last undismissed bar in child order ends up in lastBar.
        for (int i = 0; i < decorView.getChildCount(); i++) {
            View child = decorView.getChildAt(i);
            if (child instanceof CookieBar) {
                if (((CookieBar) child).dismissed) {
                    ((CookieBar) child).dismissListener = null;
                } else {
                    lastBar = (CookieBar) child;
                }
            }
        }
        if (lastBar != null) {
            // The new callback wraps the old bar's existing listener, so any bar already queued
            // behind it is added before this one.
            lastBar.dismiss(new ShowCookieCallback(lastBar.dismissListener, decorView, cookieBar));
        } else {
            decorView.addView(cookieBar);
        }
    }

    /**
     * Options for a visible bar: layout 0 means the default layout, a null listener skips action
     * binding, and the duration is the auto-dismiss delay in milliseconds.
     */
    public static final class Config {
        public int layoutRes;
        public CookieBarBuilder.OnActionClickListener actionListener;
        public long durationMillis = 2000;
    }

    /**
     * Marker type with no methods; the builder reads its activity and view model through
     * SocketNotificationActionListener.
     */
    public interface OnActionClickListener {
	}
}
