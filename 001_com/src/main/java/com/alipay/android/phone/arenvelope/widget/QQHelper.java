package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

/**
 * Hands a saved picture or recording to the QQ app with a plain send intent.
 */
public class QQHelper {
    private final Context context;

    public QQHelper(Context context) {
        this.context = context;
    }

    public final boolean isQQInstalled() {
        return CommonUtils.isAppInstalled(this.context, "com.tencent.mobileqq");
    }

    /**
     * The context may be the application, so the intent starts a new task. A failed launch returns
     * false.
     */
    public final boolean share(Uri uri) {
        return share(uri, "image/*");
    }

    /**
     * As share(Uri), sent as the given type (image/* for a picture, video/* for a recording).
     */
    public final boolean share(Uri uri, String mimeType) {
        if (uri == null || !isQQInstalled()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mobileqq");
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
