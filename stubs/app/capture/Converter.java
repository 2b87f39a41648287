// Stand-in for JCodec's picture Transform inside UXCam (not available here).
package app.capture;

import picture.Picture;

public interface Converter {
    void convert(Picture src, Picture dst);
}
