/*
 * Subclass of UploadServiceImpl that adds only constructors; the second one accepts an
 * uploadAddress but passes only the context to the superclass.
 */
package com.alipay.mobile.security.faceauth.biz;

import android.content.Context;

public class IndependUploadServiceImpl extends UploadServiceImpl {

    public IndependUploadServiceImpl(Context context) {
        super(context);
    }

    public IndependUploadServiceImpl(Context context, String uploadAddress) {
        super(context);
    }
}
