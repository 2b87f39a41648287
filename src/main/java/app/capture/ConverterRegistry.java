/*
 * Builds, once at class load, a two-level lookup from a source format key to a map of destination
 * format keys and the Converter for that pair. Callers fetch converters.get(source) and then
 * .get(destination); HashMap returns null where no pair is registered. Each inner map also maps
 * its own source key to a CopyConverter, so converting a format to itself is a plane copy.
 */
package app.capture;

import com.uxcam.internals.bf_2;

import java.util.HashMap;

import picture.Picture;

public final class ConverterRegistry {

    /**
     * Raw types: outer values are HashMaps whose values are Converters, so lookups need casts.
     */
    public static final HashMap converters = new HashMap();

    static {
        // Constructor arguments vary per entry, e.g. ChromaScaler(0) under bf_2.h and
        // ChromaScaler(2) under bf_2.l, so one class can serve more than one source key.
        HashMap yuv422OnJSR = new HashMap();
        yuv422OnJSR.put(bf_2.e, new CopyConverter());
        yuv422OnJSR.put(bf_2.f, new SubsampleConverter());
        yuv422OnJSR.put(bf_2.g, new YuvToRgbConverter(0));
        yuv422OnJSR.put(bf_2.h, new PlanarConverter(0));
        yuv422OnJSR.put(bf_2.l, new PlanarConverter(2));
        converters.put(bf_2.e, yuv422OnJSR);
        HashMap yuvRGB = new HashMap();
        yuvRGB.put(bf_2.f, new CopyConverter());
        yuvRGB.put(bf_2.e, new ChromaDownsampler(0));
        yuvRGB.put(bf_2.h, new ChromaCopier());
        yuvRGB.put(bf_2.l, new ChromaCopier());
        converters.put(bf_2.f, yuvRGB);
        HashMap y420ToJr = new HashMap();
        y420ToJr.put(bf_2.h, new CopyConverter());
        y420ToJr.put(bf_2.e, new ChromaScaler(0));
        y420ToJr.put(bf_2.f, new ChromaResampler(0, 0));
        y420ToJr.put(bf_2.g, new ChromaExpander(0));
        converters.put(bf_2.h, y420ToJr);
        HashMap y420AltToX = new HashMap();
        y420AltToX.put(bf_2.l, new CopyConverter());
        y420AltToX.put(bf_2.e, new ChromaScaler(2));
        y420AltToX.put(bf_2.f, new ChromaResampler(2, 0));
        y420AltToX.put(bf_2.g, new ChromaExpander(2));
        converters.put(bf_2.l, y420AltToX);
        HashMap y420ToYuy = new HashMap();
        y420ToYuy.put(bf_2.j, new CopyConverter());
        y420ToYuy.put(bf_2.e, new ChromaHalver(0));
        y420ToYuy.put(bf_2.f, new ChromaResampler(0, 1));
        converters.put(bf_2.j, y420ToYuy);
        HashMap y420AltImpl = new HashMap();
        y420AltImpl.put(bf_2.n, new CopyConverter());
        y420AltImpl.put(bf_2.e, new ChromaHalver(2));
        y420AltImpl.put(bf_2.f, new ChromaResampler(2, 1));
        converters.put(bf_2.n, y420AltImpl);
        HashMap jrAddChroma = new HashMap();
        jrAddChroma.put(bf_2.g, new CopyConverter());
        jrAddChroma.put(bf_2.e, new ChromaUpsampler());
        jrAddChroma.put(bf_2.f, new LumaChromaMerger(0));
        converters.put(bf_2.g, jrAddChroma);
        HashMap j411Conversions = new HashMap();
        j411Conversions.put(bf_2.i, new CopyConverter());
        j411Conversions.put(bf_2.e, new YuvToRgbConverter(1));
        j411Conversions.put(bf_2.f, new LumaChromaMerger(1));
        j411Conversions.put(bf_2.g, new ChromaResampler(0, 0));
        converters.put(bf_2.i, j411Conversions);
        HashMap y410ChromaConvert = new HashMap();
        y410ChromaConvert.put(bf_2.k, new CopyConverter());
        y410ChromaConvert.put(bf_2.e, new LumaChromaMerger(2));
        y410ChromaConvert.put(bf_2.f, new ChromaDownsampler(1));
        y410ChromaConvert.put(bf_2.g, new ChromaResampler(0, 1));
        converters.put(bf_2.k, y410ChromaConvert);
    }

    /**
     * Registered as the same-format entry for every source key; it copies planes rather than
     * converting them.
     */
    public static final class CopyConverter implements Converter {

        public CopyConverter() {
        }

        @Override
        public void convert(Picture src, Picture dst) {
            // iterate over number of planes
            for (int i = 0; i < 3; i = i + 1) {
                // Assumes both pictures hold int[][] data with at least three planes; otherwise
                // the cast or the index throws.
                int[] srcPlane = ((int[][]) src.data)[i];
                int[] dstPlane = ((int[][]) dst.data)[i];
                int srcHeight = src.getPlaneHeight(i);
                int srcLength = src.getPlaneWidth(i) * srcHeight;
                int dstHeight = dst.getPlaneHeight(i);
                int dstLength = dst.getPlaneWidth(i) * dstHeight;
                // Copies only the shorter plane length, e.g. a 4x2 source plane (8 values) into a
                // 2x2 one (4) copies 4; when the destination is larger, its extra values keep
                // their old contents.
                System.arraycopy(srcPlane, 0, dstPlane, 0, Math.min(srcLength, dstLength));
            }

        }
    }
}
