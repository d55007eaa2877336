/*
 * Serializable copy of a PassInfoResult, built by assigning seven fields from the argument. Lists
 * and pass info remain shared with it, and a null argument throws NullPointerException.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

import java.io.Serializable;

public class AlipassPassPreviewDetailResult extends PassInfoResult implements Serializable {
    public AlipassPassPreviewDetailResult(PassInfoResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
        this.passInfo = result.passInfo;
        this.passList = result.passList;
    }
}
