// Stand-in for the UXCam SDK (com.uxcam:uxcam): the members the app calls. Nothing is recorded
// and there is no session link.
package com.uxcam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class UXCam {
    public static final List<String> loggedEvents = new ArrayList<>();
    public static String userIdentity;

    public static String urlForCurrentSession() {
        return "";
    }

    public static void logEvent(String eventName, Map<String, ?> properties) {
        // The properties are dropped here; UXCam records them with the event.
        loggedEvents.add(eventName);
    }

    public static void setUserIdentity(String userIdentity) {
        UXCam.userIdentity = userIdentity;
    }

    public static void occludeRectsOnNextFrame(JSONArray rects) {
    }
}
