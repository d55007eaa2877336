/*
 * Rewraps a PassInfoResult as a serializable subclass by copying seven fields one by one. List and
 * object fields are copied by reference, so they stay shared with the source, and a null argument
 * throws NullPointerException.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

import java.io.Serializable;

public class AlipassAddPassResult extends PassInfoResult implements Serializable {
    public AlipassAddPassResult(PassInfoResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
        this.passInfo = result.passInfo;
        this.passList = result.passList;
    }
}
