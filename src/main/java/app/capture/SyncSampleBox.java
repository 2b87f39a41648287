/*
 * Writes an "stss" body: version/flags, an entry count, then each sample number as a 32-bit int,
 * so n entries take 8 + 4n bytes and {1, 31} takes 16.
 */
package app.capture;

import java.nio.ByteBuffer;

public class SyncSampleBox extends FullBox {

    public int[] sampleNumbers;

    @Override
    public final void writeBody(ByteBuffer buffer) {
        // version/flags
        buffer.putInt(0 | (this.flags & 0x00ffffff));
        // Null unless set, e.g. via the array constructor; writing then throws
        // NullPointerException at length.
        int[] sampleNums = this.sampleNumbers;
        buffer.putInt(sampleNums.length);
        for (int i = 0; i < sampleNums.length; i++) {
            buffer.putInt(sampleNums[i]);
        }

    }

    public SyncSampleBox() {
        super(new BoxHeader("stss"));
    }

    public SyncSampleBox(int[] sampleNumbers) {
        this();
        this.sampleNumbers = sampleNumbers;
    }

    public SyncSampleBox(BoxHeader h) {
        super(h);
    }
}
