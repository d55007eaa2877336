package com.alipay.android.shareassist.api;

import android.content.Context;

import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.Tencent;

public class QZoneShare {

    /**
     * State shared by QZoneShareRunnable and QZoneShareListener; the listener callbacks set qzoneShare
     * back to null.
     */
    private final String tag = "QZoneShare";

    public static String appId = "YOUR_QQ_APP_ID";

    public static Tencent tencent;
    public QzoneShare qzoneShare;
    public Context context;

    public QZoneShare() {
    }
}
