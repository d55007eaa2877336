/*
 * Produces a MsgPassInfoResult subtype that is declared Serializable and is filled by copying
 * eleven fields from an existing result.
 */
package com.alipay.mobile.alipassapp.biz.response;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.MsgPassInfoResult;

import java.io.Serializable;

/**
 * 复制 MsgPassInfoResult
 */
public final class MsgPassInfoResultCopy extends MsgPassInfoResult implements Serializable {

    /**
     * Copies the five common status fields, passInfo, passList and the from and to user ids and
     * names by plain assignment, so reference fields stay shared with result; a null result throws
     * NullPointerException.
     */
    public MsgPassInfoResultCopy(MsgPassInfoResult result) {
        success = result.success;
        resultCode = result.resultCode;
        resultDesc = result.resultDesc;
        resultView = result.resultView;
        weavingList = result.weavingList;
        passInfo = result.passInfo;
        passList = result.passList;
        fromUserId = result.fromUserId;
        toUserId = result.toUserId;
        fromUserName = result.fromUserName;
        toUserName = result.toUserName;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


}
