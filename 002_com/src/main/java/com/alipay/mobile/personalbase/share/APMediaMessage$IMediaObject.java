package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

/**
 * Contract for media objects stored in a Bundle. The type codes are fixed values, not a
 * consecutive range.
 */
public interface APMediaMessage$IMediaObject
{
    public static final int TYPE_UNKNOWN     = 0;
    public static final int TYPE_TEXT        = 11;
    public static final int TYPE_IMAGE       = 14;
    public static final int TYPE_URL         = 1001;
    public static final int TYPE_TAOBAO_GOODS = 1010;
    public static final int TYPE_STOCK = 120;
    public static final int TYPE_FUND = 122;

    public void serialize( Bundle dstBundle );
    public void unserialize( Bundle srcBundle );
    public int type();
    public boolean checkArgs();
}
