package com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode;

/**
 * The outcome of encoding a bitmap: a result code (0 when it succeeded, otherwise the processor's
 * failure code) and the encoded bytes.
 */
public class APEncodeResult {
    public static final int CODE_SUCCESS = 0;

    public int code;
    public byte[] encodeData;

    public boolean isSuccess() {
        return this.code == CODE_SUCCESS;
    }
}
