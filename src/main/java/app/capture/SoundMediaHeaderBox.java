/*
 * Writes an "smhd" body: the version/flags word then two zero 16-bit fields, eight bytes in all.
 */
package app.capture;

import java.nio.ByteBuffer;

public final class SoundMediaHeaderBox extends FullBox {

    public SoundMediaHeaderBox() {
        super(new BoxHeader("smhd"));
    }

    @Override
    public final void writeBody(ByteBuffer buffer) {
        buffer.putInt(0 | (this.flags & 0x00ffffff));
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
    }
}
