/*
 * Mode 0 reads RGB triples in 2x2 blocks, writing four luma values and one averaged chroma pair
 * per block through rgbToYuv, whose chroma accumulates into the destination. Every nonzero mode
 * takes the planar path, which walks luma in pairs that share one chroma sample and hands each
 * pixel to ChromaUpsampler.yuvToRgb.
 */
package app.capture;

import picture.Picture;

/**
 * Converts packed RGB to planar YUV 4:2:0 in mode 0, and planar YUV 4:2:2 to packed RGB otherwise.
 */
public final class YuvToRgbConverter implements Converter {

    public final int mode;

    public YuvToRgbConverter(int mode) {
        this.mode = mode;
    }

    /**
     * Uses the common BT.601 integer weights; additions bind tighter than >>, so each sum gets its
     * +128 rounding before the shift. E.g. white (255,255,255) gives Y 235 and U, V 128, while
     * black gives Y 16.
     */
    public static final void rgbToYuv(int r, int g, int b, int[] dstY, int dstYIndex, int[] dstU, int dstUIndex, int[] dstV, int dstVIndex) {
        int mY = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
        int mU = (-38 * r + -74 * g + 112 * b + 128 >> 8);
        int mV = (112 * r + -94 * g + -18 * b + 128 >> 8);

        mY = mY < 0 ? 0 : mY > 255 ? 255 : mY;

        dstY[dstYIndex] = mY;
        // Chroma is added, not stored, so the caller must zero the slot before the first pixel it
        // averages.
        dstU[dstUIndex] = dstU[dstUIndex] + (mU + 128 < 0 ? 0 : mU + 128 > 255 ? 255 : mU + 128);
        dstV[dstVIndex] = dstV[dstVIndex] + (mV + 128 < 0 ? 0 : mV + 128 > 255 ? 255 : mV + 128);
    }

    @Override
    public void convert(Picture src, Picture dst) {
        switch (mode) {
            case 0:
                int[] rgbData = ((int[][]) src.data)[0];
                int[][] yuvData = (int[][]) dst.data;
                // Three ints per pixel, so this steps down one RGB row; with width 4 it is 12.
                int rgbStrideInUnits = 3 * src.width;
                // index of topleft
                int start = 0;
                // index to write it to
                int startU = 0;
                // for tracking our position
                int rgbIndex = 0;
                for (int y = 0; y < src.height >> 1; y = y + 1) { // half height
                    for (int x = 0; x < src.width >> 1; x = x + 1) { // half width
                        yuvData[1][startU] = 0;
                        yuvData[2][startU] = 0;
                        int r = rgbData[rgbIndex];
                        int g = rgbData[rgbIndex + 1];
                        int b = rgbData[rgbIndex + 2];
                        rgbToYuv(r, g, b,
                                yuvData[0], start, yuvData[1], startU, yuvData[2], startU);
                        yuvData[0][start] = yuvData[0][start];
                        r = rgbData[rgbStrideInUnits + rgbIndex];
                        g = rgbData[rgbStrideInUnits + rgbIndex + 1];
                        b = rgbData[rgbStrideInUnits + rgbIndex + 2];
                        // The pixel directly below lands one destination row further on, which
                        // assumes dst.width equals src.width.
                        rgbToYuv(r, g, b, yuvData[0], start + dst.width, yuvData[1], startU, yuvData[2], startU);
                        yuvData[0][start + dst.width] = yuvData[0][start + dst.width];

                        r = rgbData[rgbIndex + 3];
                        g = rgbData[rgbIndex + 4];
                        b = rgbData[rgbIndex + 5];
                        rgbToYuv(r, g, b,
                                yuvData[0], ++start, yuvData[1], startU,
                                yuvData[2], startU);
                        yuvData[0][start] = yuvData[0][start];
                        r = rgbData[rgbStrideInUnits + rgbIndex + 3];
                        g = rgbData[rgbStrideInUnits + rgbIndex + 4];
                        b = rgbData[rgbStrideInUnits + rgbIndex + 5];
                        rgbToYuv(r, g, b, yuvData[0], start + dst.width, yuvData[1], startU, yuvData[2], startU);
                        yuvData[0][start + dst.width] = yuvData[0][start + dst.width];
                        // average the chroma accumulated over the 2x2 block
                        yuvData[1][startU] = yuvData[1][startU] >> 2;
                        yuvData[2][startU] = yuvData[2][startU] >> 2;
                        // Together with the ++start above, advances luma two columns per block;
                        // for a 4x2 image the blocks write Y indices 0, 4, 1, 5 and then 2, 6, 3,
                        // 7.
                        start = start + 1;
                        rgbIndex = rgbIndex + 6;
                        startU = startU + 1;

                    }
                    // Skips the lower row already filled by each block's second pair, e.g. start
                    // goes from 4 to 8 for width 4.
                    start = start + dst.width; // get to next row
                    rgbIndex = rgbIndex + rgbStrideInUnits; // ..in RGB
                }
                return;

            default:
                int[][] planes = (int[][]) src.data;
                int[] yPlane = planes[0];
                int[] uPlane = planes[1];
                int[] vPlane = planes[2];
                int[] rgbOut = ((int[][]) dst.data)[0];
                int pixel = 0;
                int chroma = 0;
                // Chroma keeps counting across rows, so the chroma planes are read as half-width
                // rows; with width 4, pixels 0-1 use chroma 0, 2-3 use 1 and the next row's 4-5
                // use 2.
                for (int row = 0; row < dst.height; row += 1) {
                    int col = 0;
                    while (col < dst.width) {
                        int luma = yPlane[pixel];
                        int chromaIndex = chroma;
                        // Output offset is pixel * 3 because the RGB plane is packed as three ints
                        // per pixel.
                        ChromaUpsampler.yuvToRgb(luma, uPlane[chromaIndex], vPlane[chromaIndex], pixel * 3, rgbOut);
                        int next = pixel + 1;
                        ChromaUpsampler.yuvToRgb(yPlane[next], uPlane[chromaIndex], vPlane[chromaIndex], next * 3, rgbOut);
                        pixel += 2;
                        chroma++;
                        col += 2;
                    }
                }
                return;
        }
    }

}
