/*
 * Mutable holder for one screenshot capture: weak references to a view and a web view, lists of
 * views and clip rectangles, offsets and size, readiness flags and the resulting bitmap.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.config.options.LabelOptions;
import app.map.GoogleMapConfig;

public final class ScreenshotState implements ScreenshotCapturable {

    /**
     * Weak references let the view and web view be collected while this state is still held.
     */
    public WeakReference<View> viewRef;
    public WeakReference<WebView> webViewRef;
    public GoogleMapConfig listener;
    public LabelOptions captureConfig;

    @NotNull
    public final ArrayList<View> views = new ArrayList<>();
    @NotNull
    public final ArrayList<Rect> clipRects = new ArrayList<>();

    public int offsetX;
    public int offsetY;
    public int scrollX;
    public int width;
    public int height;

    public boolean attached;
    public boolean loaded;
    public boolean drawn;
    public boolean ready;
    public boolean visible;

    public Bitmap bitmap;
    public int index;
    public boolean capturing;

    public ScreenshotState() {
        // Starting at -1 rather than 0 keeps a fresh state distinct from one at the first
        // position.
        this.index = -1;
    }

}
