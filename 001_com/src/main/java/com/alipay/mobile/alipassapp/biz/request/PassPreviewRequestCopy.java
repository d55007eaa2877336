/*
 * Copies an existing PassPreviewReq into a new PassPreviewRequestCopy, field by field.
 */
package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;

public final class PassPreviewRequestCopy extends PassPreviewReq {

    /**
     * Plain assignment, so reference fields share objects with request; a null request throws
     * NullPointerException at the first read.
     */
    public PassPreviewRequestCopy(PassPreviewReq request) {
        passType = request.passType;
        clientVersion = request.clientVersion;
        appId = request.appId;
        partnerId = request.partnerId;
        tempId = request.tempId;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
