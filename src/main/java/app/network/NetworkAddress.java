/*
 * A single getter returning the server's base URL string.
 */
package app.network;

/**
 * The shop server's address. Declared in Java so that Kotlin callers can read it both as
 * getBaseUrl() and as the property baseUrl.
 */
public interface NetworkAddress {
    String getBaseUrl();
}
