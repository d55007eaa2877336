/*
 * A PassInfoResult subclass that can be filled either at construction or later through setResult,
 * and that carries two flags the copy never touches.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

public class AlipassPassDetailResult extends PassInfoResult {

    /**
     * Both flags start false and setResult leaves them alone, so a refill keeps whatever a caller
     * set earlier.
     */
    public boolean isCacheDeleted = false;
    public boolean isInvalid = false;

    public AlipassPassDetailResult() {
    }

    public AlipassPassDetailResult(PassInfoResult result) {
        setResult(result);
    }

    /**
     * Overwrites eight fields, voucherInfoNew included, with references from result; a null result
     * throws NullPointerException.
     */
    public void setResult(PassInfoResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
        this.passInfo = result.passInfo;
        this.passList = result.passList;
        this.voucherInfoNew = result.voucherInfoNew;
    }
}
