/*
 * Holds a box's type string and a mutable size, which every constructor leaves at zero.
 */
package app.capture;

public final class BoxHeader {

    public final String type;
    public long size = 0;

    public BoxHeader(String type) {
        this.type = type;
    }

    public BoxHeader(String type, int i) {
        size = 0L;
        this.type = type;
    }
}
