package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Multimedia Object Base Class
 */
public interface SocialMediaMessage$ISocialMediaObject extends Serializable {

    /**
     * These values are written into JSON by toJson and read back by fromJson, so an existing
     * number must not change.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;
    public static final int TYPE_MULTI_IMAGE = 3;
    public static final int TYPE_URL = 4;
    public static final int TYPE_APPRAISE_LINK = 5;
    public static final int TYPE_APPRAISE_MULTI_IMAGE = 6;
    public static final int TYPE_STOCK = 7;
    public static final int TYPE_FUND = 8;
    public static final int TYPE_TAOBAO_GOODS = 9;
    public static final int TYPE_RED_ENVELOP = 10;
    public static final int TYPE_VIDEO = 11;

    int type();

    boolean checkArgs();

    /**
     * Reads the object's fields from the Bundle that fromBundle received.
     */
    void unSerialize(Bundle data);
}
