/*
 * Writes an "hdlr" body: the version/flags word, handler type, subtype and manufacturer as byte
 * strings, two zero ints, then the component name when one is set. The two-argument constructor
 * fills manufacturer "appl" and an empty name; the no-argument one leaves every string null, so
 * set them before writing.
 */
package app.capture;

import java.nio.ByteBuffer;

public final class HandlerBox extends FullBox {

    public String handlerType;
    public String componentSubtype;
    public String componentManufacturer;

    public HandlerBox() {
        super(new BoxHeader("hdlr"));
    }

    public HandlerBox(String handlerType, String componentSubtype) {
        super(new BoxHeader("hdlr"));
        this.handlerType = handlerType;
        this.componentSubtype = componentSubtype;
        this.componentManufacturer = "appl";
        this.componentName = "";
    }

    @Override
    public final void writeBody(ByteBuffer buffer) {
        // Version and Flags
        buffer.putInt(0 | (this.flags & 0x00ffffff));
        // Handler type
        buffer.put(com.google.android.gms.internal.measurement.b4_2.s(this.handlerType));
        // (Component) Subtype
        buffer.put(com.google.android.gms.internal.measurement.b4_2.s(this.componentSubtype));
        // Component Manufacturer
        buffer.put(com.google.android.gms.internal.measurement.b4_2.s(this.componentManufacturer));
        buffer.putInt(0);
        buffer.putInt(0);
        // Component Name, written only when set
        if (this.componentName != null) {
            buffer.put(com.google.android.gms.internal.measurement.b4_2.s(this.componentName));
        }
    }


    /**
     * Null means the name bytes are skipped entirely, so the body ends after the two zero ints.
     */
    public String componentName;
}
