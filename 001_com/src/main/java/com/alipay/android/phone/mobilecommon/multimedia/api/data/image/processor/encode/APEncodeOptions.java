package com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode;

/**
 * How the image processor encodes a bitmap: the compression quality (for the smart compression, a
 * level; for JPEG, a percentage).
 */
public class APEncodeOptions {
    public int quality;
}
