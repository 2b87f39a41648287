/*
 * Immutable width and height pair with value equality and a hash built from both fields.
 */
package app.capture;

public final class Dimensions {

    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (Dimensions.class != o.getClass()) return false;
        Dimensions other = (Dimensions) o;
        if (height != other.height) return false;
        if (width != other.width) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // E.g. width 2, height 3 gives 31*(31+3)+2 = 1056.
        return 31 * (31 + height) + width;
    }


}
