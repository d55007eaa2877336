/*
 * Upload service that UploadFactory creates for UNVERIFY; it only passes the context to
 * BaseUploadServiceImpl.
 */
package com.alipay.mobile.security.faceauth.biz;

import android.content.Context;

public class UploadServiceImpl extends BaseUploadServiceImpl {

    public UploadServiceImpl(Context context) {
        super(context);
    }
}
