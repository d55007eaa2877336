package com.alipay.android.phone.mobilecommon.multimediabiz.biz.image;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;

/**
 * One image load: the picture's path and the options it is shown with.
 */
public class ImageLoadReq {
    public String path;
    public DisplayImageOptions options;

    /** True when the picture is stored encrypted: its options carry the key that opens it. */
    public boolean isEncryptRequest() {
        return options != null && !TextUtils.isEmpty(options.fileKey);
    }

    public String toString() {
        return "ImageLoadReq{path=" + path + ", options=" + options + '}';
    }
}
