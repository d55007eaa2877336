/*
 * Serializable copy of a PassStatusResult: the five common result fields are copied, then
 * relationId, status and canApply, all by plain assignment, so the source must be non-null.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassStatusResult;

import java.io.Serializable;

public class AlipassPresentStatusResult extends PassStatusResult implements Serializable {
    public AlipassPresentStatusResult(PassStatusResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
        this.relationId = result.relationId;
        this.status = result.status;
        this.canApply = result.canApply;
    }
}
