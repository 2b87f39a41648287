/*
 * Immutable pair of ints with value equality; order matters, so (1, 2) and (2, 1) differ.
 */
package app.capture;

public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (IntPair.class != o.getClass()) return false;
        IntPair other = (IntPair) o;
        if (second != other.second) return false;
        if (first != other.first) return false;

        return true;


    }

    @Override
    public final int hashCode() {
        // E.g. (1, 2) hashes to 31*(31+2)+1 = 1024, while (2, 1) gives 31*32+2 = 994.
        return 31 * (31 + second) + first;
    }

}
