/*
 * Wraps another Window.Callback: touch events are first reported to the static u_2.a when a
 * tracker is present, then forwarded to the wrapped callback, whose result is returned as for the
 * other forwarded events. Touch, key and menu-item dispatch catch exceptions, print them and
 * return false, while the other forwarding methods let exceptions, including a
 * NullPointerException from a null wrapped callback, propagate. Four methods do not forward:
 * keyboard shortcuts and pointer capture changes are ignored, the typed search request returns
 * false and the typed action mode request returns null.
 */
package app.capture;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * This class is used to wrap window callback and track touch events on a window
 */
public final class TouchTrackingWindowCallback implements Window.Callback {
    /**
     * Receives forwarded calls; only dispatchKeyEvent checks it for null, returning false, while
     * the touch and menu paths turn a null into a caught exception.
     */
    public final Window.Callback wrapped;
    /**
     * Only its nullness is read: when non-null, touches go to the static u_2.a, not to this
     * instance.
     */
    public final com.uxcam.internals.u_2 touchTracker;

    public TouchTrackingWindowCallback(Window.Callback wrapped, com.uxcam.internals.u_2 touchTracker) {
        this.wrapped = wrapped;
        this.touchTracker = touchTracker;
    }

    /**
     * Key events are forwarded unchanged; a failure in either try block is printed and does not
     * stop the other.
     */
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                keyEvent.getKeyCode();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (this.wrapped != null) {
                return this.wrapped.dispatchKeyEvent(keyEvent);
            }
            return false;
        } catch (Exception ex2) {
            ex2.printStackTrace();
            return false;
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        this.wrapped.onWindowFocusChanged(hasFocus);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            if (touchTracker != null) {
                // Runs before forwarding so the tracker sees every touch, even one the wrapped
                // callback then fails on; a tracker failure still lets the event through.
                com.uxcam.internals.u_2.a(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A throw here is printed and the touch reported as not handled.
            return this.wrapped.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.wrapped.dispatchTrackballEvent(event);
    }

    public void onActionModeFinished(ActionMode mode) {
        this.wrapped.onActionModeFinished(mode);
    }

    public void onActionModeStarted(ActionMode mode) {
        this.wrapped.onActionModeStarted(mode);
    }

    public void onAttachedToWindow() {
        this.wrapped.onAttachedToWindow();
    }

    public void onContentChanged() {
        this.wrapped.onContentChanged();
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.wrapped.onCreatePanelMenu(featureId, menu);
    }

    public View onCreatePanelView(int featureId) {
        return this.wrapped.onCreatePanelView(featureId);
    }

    public void onDetachedFromWindow() {
        this.wrapped.onDetachedFromWindow();
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        this.wrapped.onWindowAttributesChanged(params);
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean handled = false;
        try {
            return this.wrapped.onMenuItemSelected(featureId, item);
        } catch (Exception e) {
            e.printStackTrace();
            return handled;
        }
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.wrapped.onMenuOpened(featureId, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
        this.wrapped.onPanelClosed(featureId, menu);
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.wrapped.onPreparePanel(featureId, view, menu);
    }

    public boolean onSearchRequested() {
        return this.wrapped.onSearchRequested();
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrapped.onWindowStartingActionMode(callback);
    }

    @SuppressLint({"NewApi"})
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.wrapped.dispatchKeyShortcutEvent(event);
    }

    @SuppressLint({"NewApi"})
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.wrapped.dispatchGenericMotionEvent(event);
    }

    /**
     * Adds nothing to data and does not consult the wrapped callback.
     */
    @SuppressLint({"NewApi"})
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }

    /**
     * Returns false without asking the wrapped callback, unlike the no-argument onSearchRequested.
     */
    @SuppressLint({"NewApi"})
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }

    /**
     * Returns null without consulting the wrapped callback, unlike the one-argument overload,
     * which forwards.
     */
    @SuppressLint({"NewApi"})
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * Ignores capture changes; the wrapped callback is not told.
     */
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
