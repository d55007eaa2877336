package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadOption;

/**
 * One image to upload, by path or as bytes, with its options, its callback and whether the call
 * waits for the upload.
 */
public class APImageUpRequest {

    public static final int UPLOAD_TYPE_DEFAULT = 0;

    public String path;
    public byte[] fileData;
    public int width;
    public int height;
    public APImageUploadOption option;
    public APImageUploadCallback callback;
    public boolean isSync;
    public boolean setPublic;
    public int uploadType = UPLOAD_TYPE_DEFAULT;
}
