// Stand-in for JCodec's int-sample Picture inside UXCam (not available here): planes of ints,
// the frame size, and the plane sizes (chroma planes shifted down by shiftX/shiftY).
package picture;

public class Picture {
    public Object data;
    public int width;
    public int height;
    private final int shiftX;
    private final int shiftY;

    public Picture(int width, int height, int[][] data, int shiftX, int shiftY) {
        this.width = width;
        this.height = height;
        this.data = data;
        this.shiftX = shiftX;
        this.shiftY = shiftY;
    }

    public int getPlaneWidth(int plane) {
        return plane == 0 ? width : width >> shiftX;
    }

    public int getPlaneHeight(int plane) {
        return plane == 0 ? height : height >> shiftY;
    }
}
