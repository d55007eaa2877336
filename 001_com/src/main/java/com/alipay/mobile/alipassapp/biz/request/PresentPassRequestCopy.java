/*
 * Copies a PresentPassReq into a new object that adds a needConfirm flag, which the constructor
 * sets to false.
 */
package com.alipay.mobile.alipassapp.biz.request;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;

public final class PresentPassRequestCopy extends PresentPassReq {
    public boolean needConfirm;

    /**
     * Copies nine fields from req by plain assignment, password and token included; a null req
     * throws NullPointerException.
     */
    public PresentPassRequestCopy(PresentPassReq req) {
        needConfirm = false;
        relationId = req.relationId;
        passId = req.passId;
        presentChannel = req.presentChannel;
        receiveUserId = req.receiveUserId;
        password = req.password;
        passwordType = req.passwordType;
        token = req.token;
        uuid = req.uuid;
        message = req.message;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

}
