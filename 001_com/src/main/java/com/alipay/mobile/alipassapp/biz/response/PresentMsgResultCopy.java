/*
 * Serializable-declared PresentMsgResult subtype filled by copying eleven fields from an existing
 * result.
 */
package com.alipay.mobile.alipassapp.biz.response;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.manager.present.result.PresentMsgResult;

import java.io.Serializable;

public final class PresentMsgResultCopy extends PresentMsgResult implements Serializable {

    /**
     * Copies the five common status fields, then relationId, needPass, protocolContent,
     * passwordType, presentInfoList and newPresent, all by plain assignment, so reference fields
     * stay shared with result; a null result throws NullPointerException.
     */
    public PresentMsgResultCopy(PresentMsgResult result) {
        success = result.success;
        resultCode = result.resultCode;
        resultDesc = result.resultDesc;
        resultView = result.resultView;
        weavingList = result.weavingList;
        relationId = result.relationId;
        needPass = result.needPass;
        protocolContent = result.protocolContent;
        passwordType = result.passwordType;
        presentInfoList = result.presentInfoList;
        newPresent = result.newPresent;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


}
