package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassAddReq;

/**
 * Adds no fields; it is a PassAddReq under its own final type.
 */
public final class PassAddRequestCopy extends PassAddReq {

    public PassAddRequestCopy() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
