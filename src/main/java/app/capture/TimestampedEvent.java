/*
 * Pairs a fixed timestamp with a JSON payload; weight starts at zero and callers may change it.
 */
package app.capture;

import org.json.JSONObject;

public final class TimestampedEvent {
    public final long timestamp;
    public final JSONObject payload;
    public float weight;

    public TimestampedEvent(long timestamp, JSONObject payload) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.weight = 0.0f;
    }
}
