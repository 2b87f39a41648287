/*
 * CleanApertureBox layout and writer reused under a "prof" header instead of "clef".
 */
package app.capture;

public final class ProductionApertureBox extends CleanApertureBox {

    public ProductionApertureBox() {
        super(new BoxHeader("prof"));
    }

    public ProductionApertureBox(int width, int height) {
        super(new BoxHeader("prof"), width, height);
    }
}
