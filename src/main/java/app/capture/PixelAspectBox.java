/*
 * Writes a "pasp" body of two zero ints and describes itself with ": 0:0", matching those written
 * values.
 */
package app.capture;

import java.nio.ByteBuffer;

public final class PixelAspectBox extends BaseBox {

    @Override
    public final void writeBody(ByteBuffer buffer) {
        buffer.putInt(0);
        buffer.putInt(0);
    }

    public PixelAspectBox() {
        super(new BoxHeader("pasp"));
    }

    @Override
    public final void appendDescription(StringBuilder sb) {
        super.appendDescription(sb);
        sb.append(": 0:0");
    }
}
