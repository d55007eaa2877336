/*
 * Builds a serializable PassInfoResult subclass from an existing result by assigning seven fields.
 * The lists and pass info are shared by reference rather than duplicated, and the argument must
 * not be null.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

import java.io.Serializable;

public class AlipassApplyPresentPassResult extends PassInfoResult implements Serializable {
    public AlipassApplyPresentPassResult(PassInfoResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
        this.passInfo = result.passInfo;
        this.passList = result.passList;
    }
}
