package com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode;

import android.graphics.Bitmap;

/**
 * The outcome of decoding an image: a result code (0 when it succeeded, otherwise the processor's
 * failure code) and the decoded bitmap.
 */
public class APDecodeResult {
    public static final int CODE_SUCCESS = 0;

    public int code;
    public Bitmap bitmap;

    public boolean isSuccess() {
        return this.code == CODE_SUCCESS;
    }
}
