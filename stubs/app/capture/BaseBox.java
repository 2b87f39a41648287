// Stand-in for the MP4 box base class of the JCodec copy inside UXCam (not available here): the
// header and the members the box classes use.
package app.capture;

import java.nio.ByteBuffer;

public abstract class BaseBox {
    public final BoxHeader header;

    public BaseBox(BoxHeader header) {
        this.header = header;
    }

    public abstract void writeBody(ByteBuffer buffer);

    public void appendDescription(StringBuilder sb) {
        sb.append(header.type);
    }
}
