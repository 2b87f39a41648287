/*
 * Supplies a user agent string each time it is asked.
 */
package libraryversion;

public interface UserAgentSource {
    String getUserAgent();
}
