/*
 * Writes a twelve-byte aperture body: version/flags, then width and height in 16.16 fixed point;
 * the header is "clef" unless a subclass passes its own.
 */
package app.capture;

import java.nio.ByteBuffer;

public class CleanApertureBox extends FullBox {

    public float width;
    public float height;

    @Override
    public final void writeBody(ByteBuffer buffer) {
        buffer.putInt(0 | (this.flags & 0x00ffffff));
        // Multiplying by 65536 makes 16.16 fixed point, e.g. width 640 becomes 0x02800000.
        buffer.putInt((int) (width * 0x10000));
        buffer.putInt((int) (height * 0x10000));
    }

    public CleanApertureBox() {
        super(new BoxHeader("clef"));
    }

    public CleanApertureBox(int width, int height) {
        this();
        this.width = width;
        this.height = height;
    }

    public CleanApertureBox(BoxHeader h) {
        super(h);
    }

    public CleanApertureBox(BoxHeader h, int width, int height) {
        super(h);
        this.width = width;
        this.height = height;
    }
}
