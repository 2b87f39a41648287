/*
 * Contract for opening a BufferedReader, which may throw IOException, and for a release call.
 */
package app.capture;

import java.io.BufferedReader;
import java.io.IOException;

public interface ReaderSource {

    void release();

    BufferedReader openReader() throws IOException;
}
