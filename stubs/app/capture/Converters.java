// Stand-ins for the JCodec colour transforms inside UXCam that ConverterRegistry lists (the SDK is
// not available here): constructors only, and converting with them is not supported, except
// ChromaUpsampler.yuvToRgb, which is JCodec's YUVJtoRGB (full-range YUV to one packed pixel,
// written B, G, R as JCodec does) because YuvToRgbConverter calls it.
package app.capture;

import picture.Picture;

abstract class StandInConverter implements Converter {
    @Override
    public void convert(Picture src, Picture dst) {
        throw new UnsupportedOperationException("stand-in");
    }
}

final class ChromaUpsampler extends StandInConverter {
    private static int fix(double x) {
        return (int) (x * (1 << 10) + 0.5);
    }

    static void yuvToRgb(int y, int cb, int cr, int off, int[] out) {
        y = y << 10;
        cb = cb - 128;
        cr = cr - 128;
        int r = (y + fix(1.402) * cr + 512) >> 10;
        int g = (y - fix(0.34414) * cb - fix(0.71414) * cr + 512) >> 10;
        int b = (y + fix(1.772) * cb + 512) >> 10;
        out[off] = Math.max(0, Math.min(255, b));
        out[off + 1] = Math.max(0, Math.min(255, g));
        out[off + 2] = Math.max(0, Math.min(255, r));
    }
}

final class SubsampleConverter extends StandInConverter {
}

final class ChromaCopier extends StandInConverter {
}

final class PlanarConverter extends StandInConverter {
    PlanarConverter(int shift) {
    }
}

final class ChromaDownsampler extends StandInConverter {
    ChromaDownsampler(int kind) {
    }
}

final class ChromaScaler extends StandInConverter {
    ChromaScaler(int shift) {
    }
}

final class ChromaExpander extends StandInConverter {
    ChromaExpander(int shift) {
    }
}

final class ChromaHalver extends StandInConverter {
    ChromaHalver(int shift) {
    }
}

final class ChromaResampler extends StandInConverter {
    ChromaResampler(int shift, int kind) {
    }
}

final class LumaChromaMerger extends StandInConverter {
    LumaChromaMerger(int kind) {
    }
}
