/*
 * Exposes to WebView JavaScript a call that parses a JSON array string and hands it to
 * UXCam.occludeRectsOnNextFrame; unparsable input is printed and dropped.
 */
package app.capture;

import android.webkit.JavascriptInterface;

import com.uxcam.UXCam;

import org.json.JSONArray;
import org.json.JSONException;

public final class OcclusionBridge {
    @JavascriptInterface
    public void occludeRectsOnNextFrame(String json) {
        try {
            UXCam.occludeRectsOnNextFrame(new JSONArray(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
