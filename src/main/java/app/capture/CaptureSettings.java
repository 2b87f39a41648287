/*
 * Keeps capture switches, counters, identifiers and JSON buffers as static fields, with no
 * methods. Every reader and writer works on the same values directly, and any ordering between
 * them is left to the callers.
 */
package app.capture;

import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide state held in mutable public static fields. Nothing here synchronizes access, so
 * reads and writes from several threads are unordered.
 */
public final class CaptureSettings {

    public static boolean debugEnabled = false;
    public static boolean sendEvents = true;
    public static boolean sendFrames = true;
    public static String sessionId = null;
    public static int timeoutMs = 2000;
    public static String appVersion = null;
    public static String deviceId = null;
    public static String userId = null;
    public static boolean recordScreens = true;
    public static boolean recordTouches = true;
    public static int frameCount = 0;
    public static int sessionCount = 0;
    public static boolean wifiOnly = false;
    /**
     * config starts as null, as do events, pendingEvents and deviceInfo, so readers must handle
     * null until something assigns them.
     */
    public static JSONObject config = null;
    public static String apiKey = "";
    public static String projectKey = "";
    public static String configJson = "{}";
    public static boolean uploading = false;
    public static boolean paused = false;
    public static int thumbnailSize = 144;
    public static int lastErrorCode = -1;
    public static boolean started = false;
    public static boolean initialized = false;
    public static JSONArray events = null;
    public static JSONArray pendingEvents = null;
    public static boolean enabledForApp = false;
    public static boolean debug = false;
    /**
     * Every reader shares the same array object. Changing one element in place is seen by all
     * readers, just as reassigning the field is.
     */
    public static int[] retryDelays = new int[]{3, 500, 15};
    public static int[] sampleRates = new int[]{100, 2000};
    public static int[] bufferSizes = new int[]{100, 20, 1024};
    /**
     * The raw TreeSet keeps ids sorted and unique, so its elements must be mutually comparable.
     */
    public static TreeSet sessionIds = new TreeSet();
    /**
     * This is the only constant; every other field can be reassigned at runtime.
     */
    public static final int maxQueueSize = 10;
    public static boolean recording = true;
    public static JSONObject deviceInfo = null;
    public static int threadCount = 4;
    public static boolean locked = false;
    public static boolean crashed = false;
}
