package com.alipay.android.phone.mobilecommon.multimedia.graphics;

/**
 * Options of an image upload: the quality it is compressed to first.
 */
public class APImageUploadOption {

    public enum QUALITITY {
        DEFAULT,
        LOW,
        MIDDLE,
        HIGH,
        ORIGINAL
    }

    private QUALITITY qua = QUALITITY.DEFAULT;

    public QUALITITY getQua() {
        return qua;
    }

    public void setQua(QUALITITY qua) {
        this.qua = qua;
    }
}
