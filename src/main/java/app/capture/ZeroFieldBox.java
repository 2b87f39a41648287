/*
 * Box whose body is a single zero 32-bit int; its constructor hands BaseBox a null header.
 */
package app.capture;

import java.nio.ByteBuffer;

public final class ZeroFieldBox extends BaseBox {

    @Override
    public final void writeBody(ByteBuffer buffer) {
        buffer.putInt((int) 0.0f);
    }

    protected ZeroFieldBox() {
        super(null);
    }
}
