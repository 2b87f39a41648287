/*
 * Writes a "colr" body: the bytes b4_2.s returns for "nclc", then three 16-bit fields, six zero
 * bytes in all.
 */
package app.capture;

import java.nio.ByteBuffer;

public final class ColorInfoBox extends BaseBox {

    @Override
    public final void writeBody(ByteBuffer buffer) {
        buffer.put(com.google.android.gms.internal.measurement.b4_2.s("nclc"));
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
        buffer.putShort((short) 0);
    }

    public ColorInfoBox() {
        super(new BoxHeader("colr"));
    }
}
