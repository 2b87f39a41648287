// Stand-in for JCodec's FullBox inside UXCam (not available here): a box with version flags.
package app.capture;

public abstract class FullBox extends BaseBox {
    public int flags;

    public FullBox(BoxHeader header) {
        super(header);
    }
}
