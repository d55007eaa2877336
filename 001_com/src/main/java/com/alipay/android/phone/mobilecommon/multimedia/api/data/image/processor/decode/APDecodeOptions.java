package com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode;

import android.graphics.Bitmap;

/**
 * How the image processor decodes an image file into a bitmap: the pixel config, rotation handling and
 * the size mode (longest or shortest side bounded to a length); unset fields keep the decoder's defaults.
 */
public class APDecodeOptions {
    public boolean inPreferQualityOverSpeed;
    public Bitmap.Config inPreferredConfig;
    public boolean autoUseAshmem;
    public boolean autoRotate;
    public int forceRotate;
    public DecodeMode mode;

    /** The size mode of a decode; null decodes at the source size. */
    public static class DecodeMode {
    }

    /** The longest side of the decoded bitmap is at most len pixels. */
    public static class MaxLenMode extends DecodeMode {
        public int len;

        public MaxLenMode(int len) {
            this.len = len;
        }
    }

    /** The shortest side of the decoded bitmap is at most len pixels. */
    public static class MinLenMode extends DecodeMode {
        public int len;

        public MinLenMode(int len) {
            this.len = len;
        }
    }
}
